package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Phone binding of the stub backend. GetTellVerificationCode (AuthCodeRequest) makes a six-digit
 * code for PhoneNumber, keeps it in the table verifyCodes (PhoneNumber, UserId, Code; one per phone)
 * and answers it, as the app stores it; BindPhone (BindPhoneRequest) refuses a code that is not the
 * one kept for phoneNumber ("验证码错误"), else sets the user's Phone in the users table.
 * ClearFaceData (FaceRequest) removes the face data of the student FaceUserId: SFCJRL 0 in the
 * students table. UpdateUserInfo (UserInfoBean) stores the user's new Name: a student's
 * (UserType 2) in the students table, and the record of UserId in the users table.
 * UpdateUserHeadImg (UserInfoBean) sets HeadImgUrl as the head image of a student (UserType 2: ZP
 * in the students table) or a teacher (Picture in the teachers table), and keeps it in the table
 * headImages (one per UserId).
 */
final class AccountStub {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final StubServer server;

    private AccountStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        AccountStub stub = new AccountStub(server);
        http.createContext("/v1/home/GetTellVerificationCode", stub::handle);
        http.createContext("/v1/accountmanage/BindPhone", stub::handle);
        http.createContext("/v1/accountmanage/ClearFaceData", stub::handle);
        http.createContext("/v1/accountmanage/UpdateUserInfo", stub::handle);
        http.createContext("/v1/accountmanage/UpdateUserHeadImg", stub::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject reply;
        synchronized (server) {
            String path = ex.getRequestURI().getPath();
            reply = path.endsWith("GetTellVerificationCode") ? sendCode(request)
                    : path.endsWith("ClearFaceData") ? clearFace(request)
                    : path.endsWith("UpdateUserInfo") ? updateUser(request)
                    : path.endsWith("UpdateUserHeadImg") ? updateHead(request) : bind(request);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject sendCode(JsonObject request) {
        String phone = text(request, "PhoneNumber");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        remove("verifyCodes", "PhoneNumber", phone);
        JsonObject record = new JsonObject();
        record.addProperty("PhoneNumber", phone);
        record.addProperty("UserId", text(request, "UserId"));
        record.addProperty("Code", code);
        server.table("verifyCodes").add(record);
        return reply(0, "成功", new JsonPrimitive(code));
    }

    private JsonObject bind(JsonObject request) {
        String phone = text(request, "phoneNumber");
        JsonObject kept = find("verifyCodes", "PhoneNumber", phone);
        if (phone.isEmpty() || kept == null || !text(kept, "Code").equals(text(request, "verifyCode"))) {
            return reply(1, "验证码错误", null);
        }
        JsonObject user = find("users", "Id", text(request, "userId"));
        if (user == null) {
            return reply(1, "用户不存在", null);
        }
        user.addProperty("Phone", phone);
        remove("verifyCodes", "PhoneNumber", phone);
        return reply(0, "成功", null);
    }

    private JsonObject clearFace(JsonObject request) {
        JsonObject student = find("students", "Id", text(request, "FaceUserId"));
        if (student == null) {
            return reply(1, "学生不存在", null);
        }
        student.addProperty("SFCJRL", 0);
        return reply(0, "成功", null);
    }

    private JsonObject updateUser(JsonObject request) {
        String id = text(request, "UserId");
        String name = text(request, "Name");
        JsonObject student = text(request, "UserType").equals("2") ? find("students", "Id", id) : null;
        JsonObject user = find("users", "Id", id);
        if (student == null && user == null) {
            return reply(1, "用户不存在", null);
        }
        for (JsonObject record : new JsonObject[]{student, user}) {
            if (record != null) {
                record.addProperty("Name", name);
            }
        }
        return reply(0, "成功", null);
    }

    private JsonObject updateHead(JsonObject request) {
        String id = text(request, "UserId");
        boolean student = text(request, "UserType").equals("2");
        JsonObject record = student ? find("students", "Id", id) : find("teachers", "Id", id);
        if (record == null) {
            return reply(1, "用户不存在", null);
        }
        record.addProperty(student ? "ZP" : "Picture", text(request, "HeadImgUrl"));
        remove("headImages", "UserId", id);
        server.table("headImages").add(request.deepCopy());
        return reply(0, "成功", null);
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonElement e : server.table(table)) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void remove(String table, String field, String value) {
        JsonObject record;
        while ((record = find(table, field, value)) != null) {
            server.table(table).remove(record);
        }
    }

    private static JsonObject reply(int code, String message, JsonElement target) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("Code", code);
        r.addProperty("message", message);
        r.add("target", target);
        return r;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
