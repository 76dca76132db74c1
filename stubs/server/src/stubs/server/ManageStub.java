/*
 * Serves three routes through one handler that parses the body, picks the operation by path suffix
 * and runs it while holding the shared StubServer's monitor, so its edits to the in-memory tables
 * don't interleave with the other handlers here that lock the same object. The student-number
 * update and the picture deletion first check every item and queue their edits as Runnables,
 * applying them only after all pass, so a refusal leaves the tables unchanged. Replies are always
 * HTTP 200, and code 1 in the body marks a refusal.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Class management of the stub backend: UpDateStudentBH (StudentNumberRequest) stores each
 * listed student's number BH on the seed's students record with that Id, when it belongs to the
 * school SSXX and class BJID; GetOrgStudent then answers the new numbers. A student of another
 * class is refused and nothing is changed. DeleteXSXXB (StudentAddedRequest) removes the student
 * Id and its group memberships. DeleteAlbumPictures (a list of AlbumDeleteBean: id, pictures) removes
 * the listed pictures from the albumRecords record id, and a record left without pictures; an
 * unknown record or picture is refused and nothing is changed.
 */
final class ManageStub {
    private static final Gson GSON = new Gson();

    private final StubServer server;

    private ManageStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        ManageStub stub = new ManageStub(server);
        http.createContext("/v1/accountmanage/UpDateStudentBH", stub::handle);
        http.createContext("/v1/student/DeleteXSXXB", stub::handle);
        http.createContext("/v1/zone/DeleteAlbumPictures", stub::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonElement body;
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
        }
        JsonObject reply;
        String path = ex.getRequestURI().getPath();
        synchronized (server) {
            reply = path.endsWith("DeleteAlbumPictures") ? deletePictures(body.getAsJsonArray())
                    : path.endsWith("DeleteXSXXB") ? deleteStudent(text(body.getAsJsonObject(), "Id"))
                    : updateNumbers(body.getAsJsonObject());
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject updateNumbers(JsonObject request) {
        if (!request.has("StrudentList") || !request.get("StrudentList").isJsonArray()) {
            return result(1, "没有要修改的学生");
        }
        java.util.List<Runnable> changes = new java.util.ArrayList<>();
        for (JsonElement e : request.getAsJsonArray("StrudentList")) {
            JsonObject edit = e.getAsJsonObject();
            JsonObject student = student(text(edit, "Id"));
            if (student == null || !text(student, "SchoolId").equals(text(request, "SSXX"))
                    || !text(student, "ClassId").equals(text(request, "BJID"))) {
                return result(1, "学生不在本班: " + text(edit, "Id"));
            }
            String number = text(edit, "BH");
            changes.add(() -> student.addProperty("BH", number));
        }
        changes.forEach(Runnable::run);
        return result(0, "成功");
    }

    private JsonObject deleteStudent(String id) {
        JsonObject student = student(id);
        if (student == null) return result(1, "学生不存在");
        server.table("students").remove(student);
        com.google.gson.JsonArray members = server.table("groupMembers");
        for (int i = members.size() - 1; i >= 0; i--) {
            if (id.equals(text(members.get(i).getAsJsonObject(), "StudentId"))) members.remove(i);
        }
        return result(0, "成功");
    }

    private JsonObject deletePictures(com.google.gson.JsonArray deletes) {
        java.util.List<Runnable> changes = new java.util.ArrayList<>();
        com.google.gson.JsonArray records = server.table("albumRecords");
        for (JsonElement e : deletes) {
            JsonObject delete = e.getAsJsonObject();
            JsonObject record = null;
            for (JsonElement r : records) {
                if (text(delete, "id").equals(text(r.getAsJsonObject(), "Id"))) record = r.getAsJsonObject();
            }
            if (record == null) return result(1, "相册记录不存在");
            com.google.gson.JsonArray urls = record.getAsJsonArray("urls");
            for (JsonElement p : delete.getAsJsonArray("pictures")) {
                String id = text(p.getAsJsonObject(), "id");
                JsonElement picture = null;
                for (JsonElement u : urls) {
                    if (id.equals(text(u.getAsJsonObject(), "id"))) picture = u;
                }
                if (picture == null) return result(1, "照片不存在: " + id);
                JsonElement gone = picture;
                JsonObject from = record;
                changes.add(() -> {
                    urls.remove(gone);
                    if (urls.size() == 0) records.remove(from);
                });
            }
        }
        changes.forEach(Runnable::run);
        return result(0, "成功");
    }

    private JsonObject student(String id) {
        for (JsonElement e : server.table("students")) {
            if (id.equals(text(e.getAsJsonObject(), "Id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonObject result(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("Code", code);
        r.addProperty("message", message);
        r.add("target", null);
        return r;
    }
}
