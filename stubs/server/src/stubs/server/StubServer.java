package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
 * answers the paths the app calls, in the JSON shape of the app's beans (the BaseBean wrapper:
 * Code 0 on success, Message, Target). It works over an in-memory store seeded from seed.json
 * beside it. The "routes" section of the seed maps each list path to a table and the request
 * fields that filter it; log-in, area and school look-ups and saves are handled here in code.
 * Tests start it in-process on a free port; `main` runs it standalone (see the README).
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, JsonArray> tables = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> routes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private StubServer(int port, JsonObject seed) throws IOException {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
            tables.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("routes").entrySet()) {
            routes.put(key(e.getKey()), e.getValue().getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on {@code port} (0: a free one) with the seed file beside this class's sources. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/server/seed.json"));
    }

    public static StubServer start(int port, Path seed) throws IOException {
        return new StubServer(port, JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The records of a table, as stored now (tests read what the app saved). */
    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, n -> new JsonArray());
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.startsWith("/") ? p : "/" + p;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            reply = answer(key(ex.getRequestURI().getPath()), request);
        } catch (RuntimeException e) {
            reply = fail(500, "服务器错误: " + e.getMessage());
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.has("status") ? reply.remove("status").getAsInt() : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, JsonObject request) {
        switch (path) {
            case "/v1/home/teacherenclogin":
                return login(request, false);
            case "/v1/home/parentstuenclogin":
                return login(request, true);
            default:
                JsonObject route = routes.get(path);
                if (route == null) {
                    JsonObject r = fail(404, "未知接口: " + path);
                    r.addProperty("status", 404);
                    return r;
                }
                return route.has("save") ? save(route, request) : query(route, request);
        }
    }

    /** Checks the stored account and password; answers the user with a fresh token. */
    private JsonObject login(JsonObject request, boolean parent) {
        String name = text(request, "DLM", "userName", "UserName");
        String password = text(request, "MM", "password", "Password");
        for (JsonElement e : table("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("DLM").getAsString().equals(name)) {
                if (!account.get("MM").getAsString().equals(password)) {
                    return fail(1, "用户名或密码错误");
                }
                int type = account.get("userType").getAsInt();
                if (parent == (type == 1)) {
                    return fail(1, "账号类型不符");
                }
                JsonObject user = account.deepCopy();
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.get("UserId").getAsString());
                user.addProperty("Token", token);
                return ok(user);
            }
        }
        return fail(1, "用户名或密码错误");
    }

    /** A list (or, with "single", the first record) of a table filtered by request fields. */
    private JsonObject query(JsonObject route, JsonObject request) {
        JsonArray out = new JsonArray();
        JsonObject where = route.has("where") ? route.getAsJsonObject("where") : new JsonObject();
        for (JsonElement e : table(route.get("table").getAsString())) {
            if (matches(e.getAsJsonObject(), where, request)) {
                out.add(e.deepCopy());
            }
        }
        if (route.has("single") && route.get("single").getAsBoolean()) {
            return ok(out.size() == 0 ? JsonNull.INSTANCE : out.get(0));
        }
        return ok(out);
    }

    /** Stores the request in a table, replacing the record with the same key field. */
    private JsonObject save(JsonObject route, JsonObject request) {
        JsonArray table = table(route.get("save").getAsString());
        String keyField = route.has("key") ? route.get("key").getAsString() : null;
        synchronized (table) {
            if (keyField != null && request.has(keyField)) {
                for (int i = table.size() - 1; i >= 0; i--) {
                    JsonElement k = table.get(i).getAsJsonObject().get(keyField);
                    if (request.get(keyField).equals(k)) {
                        table.remove(i);
                    }
                }
            }
            table.add(request.deepCopy());
        }
        return ok(JsonNull.INSTANCE);
    }

    /** Each record field named in where must equal the request field it names, when the request has one. */
    private static boolean matches(JsonObject record, JsonObject where, JsonObject request) {
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            JsonElement wanted = request.get(w.getValue().getAsString());
            if (wanted == null || wanted.isJsonNull()) {
                continue;
            }
            JsonElement have = record.get(w.getKey());
            if (have == null || !have.getAsString().equals(wanted.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonObject o, String... names) {
        for (String n : names) {
            if (o.has(n) && !o.get(n).isJsonNull()) {
                return o.get(n).getAsString();
            }
        }
        return "";
    }

    private static JsonObject ok(JsonElement target) {
        JsonObject r = new JsonObject();
        r.addProperty("Code", 0);
        r.addProperty("Message", "成功");
        r.add("Target", target);
        return r;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Code", code);
        r.addProperty("Message", message);
        r.add("Target", JsonNull.INSTANCE);
        return r;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
        System.out.println("stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
