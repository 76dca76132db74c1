package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the school's face service (the address the school's RLFWDZ names, paths under
 * "/face/") and the two backend paths that read or feed it. Register (FaceRequest: YHTPInfo.UserId
 * with the picture as base64 ByteString or as unsigned bytes Data) stores the face of a user in the
 * table faces; Search (Data or ByteString, SchoolId) answers the student of the school whose
 * registered picture looks the same (a 16x16 average-brightness fingerprint, so another JPEG
 * encoding of one picture still matches), or no target; Agreement stores the user's consent;
 * Photo stores a face photo address for a user. GetFaceCollState answers 1 when the user has a face
 * stored, else 0. FileUploadByBrPoContinuation stores an uploaded file (the avatar of the face
 * screen) in the table files and answers its FilePath.
 */
final class FaceStub {
    private static final Gson GSON = new Gson();
    /** Fingerprint bits (of 256) that may differ for two pictures to count as one face. */
    private static final int TOLERANCE = 24;

    private final StubServer server;

    private FaceStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        FaceStub stub = new FaceStub(server);
        http.createContext("/face/", stub::handle);
        http.createContext("/v1/accountmanage/GetFaceCollState", stub::handle);
        http.createContext("/v1/fileservice/FileUploadByBrPoContinuation", stub::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject reply;
        synchronized (server) {
            switch (name) {
                case "Register": reply = registerFace(request); break;
                case "Search": reply = search(request); break;
                case "Agreement": reply = store("faceAgreements", "FaceUserId", request); break;
                case "Photo": reply = store("facePhotos", "UserId", request); break;
                case "GetFaceCollState":
                    reply = ok(new JsonPrimitive(find("faces", "UserId", text(request, "FaceUserId")) >= 0 ? 1 : 0));
                    break;
                case "FileUploadByBrPoContinuation": reply = upload(request); break;
                default: reply = reply(1, "未知接口: " + path, JsonNull.INSTANCE);
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject registerFace(JsonObject request) {
        JsonObject info = request.has("YHTPInfo") && request.get("YHTPInfo").isJsonObject()
                ? request.getAsJsonObject("YHTPInfo") : new JsonObject();
        String userId = text(info, "UserId");
        long[] print = fingerprint(info);
        if (userId.isEmpty() || print == null) {
            return reply(1, "未检测到人脸", JsonNull.INSTANCE);
        }
        JsonObject face = new JsonObject();
        face.addProperty("UserId", userId);
        face.add("Print", GSON.toJsonTree(print));
        return store("faces", "UserId", face);
    }

    /** The stored student whose face is closest to the picture, within TOLERANCE; none: no target. */
    private JsonObject search(JsonObject request) {
        long[] print = fingerprint(request);
        if (print == null) {
            return reply(1, "未检测到人脸", JsonNull.INSTANCE);
        }
        String schoolId = text(request, "SchoolId");
        JsonObject best = null;
        int bestDistance = TOLERANCE + 1;
        for (JsonElement e : server.table("faces")) {
            JsonObject face = e.getAsJsonObject();
            if (!face.has("Print")) {
                continue;
            }
            int d = distance(print, GSON.fromJson(face.get("Print"), long[].class));
            JsonObject student = student(text(face, "UserId"), schoolId);
            if (d < bestDistance && student != null) {
                best = student;
                bestDistance = d;
            }
        }
        return ok(best == null ? JsonNull.INSTANCE : best.deepCopy());
    }

    private JsonObject student(String id, String schoolId) {
        for (JsonElement e : server.table("students")) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "Id").equals(id) && (schoolId.isEmpty() || text(s, "SchoolId").equals(schoolId))) {
                return s;
            }
        }
        return null;
    }

    private JsonObject upload(JsonObject request) {
        String ext = text(request, "FileExten");
        String filePath = "/files/" + UUID.randomUUID() + ext;
        JsonObject file = request.deepCopy();
        file.addProperty("FilePath", filePath);
        server.table("files").add(file);
        JsonObject target = new JsonObject();
        target.addProperty("FilePath", filePath);
        return ok(target);
    }

    /** Stores the record, replacing the one with the same key. */
    private JsonObject store(String table, String key, JsonObject record) {
        int i = find(table, key, text(record, key));
        if (i >= 0) {
            server.table(table).remove(i);
        }
        server.table(table).add(record.deepCopy());
        return ok(JsonNull.INSTANCE);
    }

    private int find(String table, String key, String value) {
        JsonArray rows = server.table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (!value.isEmpty() && text(rows.get(i).getAsJsonObject(), key).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** The picture's fingerprint: each of 16x16 cells brighter than the mean is a set bit; null if it is no image. */
    private static long[] fingerprint(JsonObject picture) {
        byte[] bytes = bytes(picture);
        BufferedImage image;
        try {
            image = bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            return null;
        }
        BufferedImage small = new BufferedImage(16, 16, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, 16, 16, null);
        g.dispose();
        int[] grey = small.getRaster().getPixels(0, 0, 16, 16, (int[]) null);
        long sum = 0;
        for (int v : grey) {
            sum += v;
        }
        double mean = sum / 256.0;
        long[] print = new long[4];
        for (int i = 0; i < 256; i++) {
            if (grey[i] > mean) {
                print[i / 64] |= 1L << (i % 64);
            }
        }
        return print;
    }

    /** ByteString (base64) when given, else Data (unsigned bytes). */
    private static byte[] bytes(JsonObject picture) {
        String base64 = text(picture, "ByteString");
        if (!base64.isEmpty()) {
            return Base64.getMimeDecoder().decode(base64);
        }
        if (!picture.has("Data") || !picture.get("Data").isJsonArray()) {
            return new byte[0];
        }
        JsonArray data = picture.getAsJsonArray("Data");
        byte[] out = new byte[data.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) data.get(i).getAsInt();
        }
        return out;
    }

    private static int distance(long[] a, long[] b) {
        int d = 0;
        for (int i = 0; i < a.length; i++) {
            d += Long.bitCount(a[i] ^ b[i]);
        }
        return d;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonObject ok(JsonElement target) {
        return reply(0, "成功", target);
    }

    private static JsonObject reply(int code, String message, JsonElement target) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("Code", code);
        r.addProperty("message", message);
        r.add("target", target);
        return r;
    }
}
