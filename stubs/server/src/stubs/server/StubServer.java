package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on loopback that
 * answers the paths the app calls, in the JSON shape of the app's beans (the BaseBean wrapper:
 * "code" 0 on success, "message", "target"; "Code" mirrors "code" for TokenRefreshInterceptor,
 * which reads that key). It works over an in-memory store seeded from seed.json beside it. The
 * "routes" section of the seed maps each list path to a table and the request fields that filter
 * it (with "paged", only the page of 10 rows that its pagerInfo names), or a save path to the
 * table it stores into; log-in and the token and cache-series answers are
 * handled here in code. "{server}" in an answer stands for this server's own address.
 * Tests start it in-process on a free port; `main` runs it standalone (see the README).
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, JsonArray> tables = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> routes = new ConcurrentHashMap<>();

    private StubServer(int port, JsonObject seed) throws IOException {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
            tables.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("routes").entrySet()) {
            routes.put(key(e.getKey()), e.getValue().getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        ChatStub.register(http);
        DownloadStub.register(http, this);
        ExchangeStub.register(http, this);
        GroupStub.register(http, this);
        EvaluateStub.register(http, this);
        PlanStub.register(http, this);
        FaceStub.register(http, this);
        ClassStub.register(http, this);
        NoticeStub.register(http, this);
        ManageStub.register(http, this);
        AccountStub.register(http, this);
        ReportStub.register(http, this);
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
        int status = reply.has("status") ? reply.remove("status").getAsInt() : 200;
        String server = baseUrl().substring(0, baseUrl().length() - 1);
        byte[] out = GSON.toJson(reply).replace("{server}", server).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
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
            case "/v1/home/gettokenbypassword":
                return token(request);
            case "/v1/home/getschoolspecialcacheseriesno":
                // The same series list as GetSchoolCacheSeriesNO, as the JSON text the app parses.
                JsonElement series = query(routes.get("/v1/home/getschoolcacheseriesno"), request).get("target");
                return ok(new JsonPrimitive(GSON.toJson(series)));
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

    /**
     * Checks the stored account (DLM, password MM) and answers the user with a fresh Token; the
     * app itself checks that the user type fits its role.
     */
    private JsonObject login(JsonObject request, boolean parent) {
        JsonObject account = account(request);
        if (account == null) {
            return fail(1, "用户名或密码错误");
        }
        JsonObject user = account.deepCopy();
        user.remove("MM");
        user.addProperty("Token", UUID.randomUUID().toString());
        user.addProperty("ServerTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return ok(user);
    }

    /** A fresh token for a stored account (TokenRefreshInterceptor asks for one when its token expired). */
    private JsonObject token(JsonObject request) {
        JsonObject account = account(request);
        return account == null ? fail(1, "用户名或密码错误") : ok(new JsonPrimitive(UUID.randomUUID().toString()));
    }

    /** The account whose log-in name and password the request (LoginRequest) carries, or null. */
    private JsonObject account(JsonObject request) {
        String name = text(request, "LoginName");
        String password = text(request, "Password");
        for (JsonElement e : table("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("DLM").getAsString().equals(name) && account.get("MM").getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    /** A list (or, with "single", the first record) of a table filtered by request fields; "mark" sets fields on the records read. */
    private JsonObject query(JsonObject route, JsonObject request) {
        JsonArray out = new JsonArray();
        JsonObject where = route.has("where") ? route.getAsJsonObject("where") : new JsonObject();
        JsonObject all = route.has("all") ? route.getAsJsonObject("all") : new JsonObject();
        for (JsonElement e : table(route.get("table").getAsString())) {
            if (matches(e.getAsJsonObject(), where, all, request)) {
                JsonObject record = e.getAsJsonObject();
                if (route.has("mark")) {
                    // Reading changes the stored record, e.g. a message opened is kept as read.
                    route.getAsJsonObject("mark").entrySet().forEach(m -> record.add(m.getKey(), m.getValue().deepCopy()));
                }
                out.add(record.deepCopy());
            }
        }
        if (route.has("single") && route.get("single").getAsBoolean()) {
            return ok(out.size() == 0 ? JsonNull.INSTANCE : out.get(0));
        }
        if (route.has("paged") && route.get("paged").getAsBoolean()) {
            // A paged list: only the page (from 1) that the request's pagerInfo {"Page": n} names.
            JsonElement pager = request.get("pagerInfo");
            int page = pager != null && pager.isJsonObject() && pager.getAsJsonObject().has("Page")
                    ? Math.max(1, pager.getAsJsonObject().get("Page").getAsInt()) : 1;
            return ok(ExchangeStub.page(out, page));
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

    /**
     * Each record field named in where must equal the request field it names, when the request has
     * one and it is not the value that "all" gives for that request field (e.g. IndexType 0: every type).
     */
    private static boolean matches(JsonObject record, JsonObject where, JsonObject all, JsonObject request) {
        for (Map.Entry<String, JsonElement> w : where.entrySet()) {
            String field = w.getValue().getAsString();
            JsonElement wanted = request.get(field);
            if (wanted == null || wanted.isJsonNull() || wanted.equals(all.get(field))) {
                continue;
            }
            JsonElement have = record.get(w.getKey());
            if (have != null && wanted.isJsonArray()) {
                // A list in the request matches a record holding any of its values.
                if (!wanted.getAsJsonArray().contains(have)) return false;
                continue;
            }
            if (have == null || !have.getAsString().equals(wanted.getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonObject ok(JsonElement target) {
        JsonObject r = fail(0, "成功");
        r.add("target", target);
        return r;
    }

    /** BaseBean's keys are its field names; "Code" repeats the code for TokenRefreshInterceptor. */
    private static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("Code", code);
        r.addProperty("message", message);
        r.add("target", JsonNull.INSTANCE);
        return r;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
        System.out.println("stub server at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
