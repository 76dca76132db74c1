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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The points shop of the stub backend (paths v1/exchange/*), over the seed's tables
 * exchangeArticles (ExchangeBean keys), exchangeBalances (StudentId, Score), exchangeRecords
 * (ExchangeRequest keys) and balanceRecords (BlanceRecordBean keys plus StudentId). Lists are
 * paged by the query parameter Page, 10 a page. An exchange is checked against the student's
 * balance, the item's stock and the item's per-grade limit (NJSL: ExchangeLimitBean NJ → DHSL,
 * counted over the student's earlier, not revoked exchanges of the item), then stored and the
 * balance lowered. GetBalance answers StudentId's balance (0 without one). GetExchangeRecords
 * lists the exchanges (ExchangeBean keys), newest first, of StudentId or, without one, of every
 * student.
 */
final class ExchangeStub {
    private static final Gson GSON = new Gson();
    private static final int PAGE_SIZE = 10;

    private final StubServer server;

    private ExchangeStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        http.createContext("/v1/exchange/", new ExchangeStub(server)::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        int page = 1;
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("Page=")) page = Math.max(1, Integer.parseInt(part.substring(5)));
            }
        }
        JsonObject reply;
        synchronized (server) {
            switch (ex.getRequestURI().getPath().toLowerCase(Locale.ROOT)) {
                case "/v1/exchange/getarticles":
                    reply = articles(request, page);
                    break;
                case "/v1/exchange/exchange":
                    reply = exchange(request);
                    break;
                case "/v1/exchange/getexchangerecords":
                    reply = exchangeRecords(request, page);
                    break;
                case "/v1/exchange/getbalancerecords":
                    reply = balanceRecords(request, page);
                    break;
                case "/v1/exchange/getbalance":
                    JsonObject balance = find("exchangeBalances", "StudentId", text(request, "StudentId"));
                    reply = result(0, "成功", new JsonPrimitive(balance == null ? 0 : balance.get("Score").getAsDouble()));
                    break;
                default:
                    reply = result(404, "未知接口: " + ex.getRequestURI().getPath(), JsonNull.INSTANCE);
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Items of the school; SearchName filters by name; ScoreMatch other than -1: price at most it. */
    private JsonObject articles(JsonObject request, int page) {
        String school = text(request, "SchoolId");
        String search = text(request, "SearchName");
        double most = request.has("ScoreMatch") ? request.get("ScoreMatch").getAsDouble() : -1;
        JsonArray found = new JsonArray();
        for (JsonElement e : server.table("exchangeArticles")) {
            JsonObject item = e.getAsJsonObject();
            if (!school.isEmpty() && !school.equals(text(item, "SchoolId"))) continue;
            if (!search.isEmpty() && !text(item, "Name").contains(search)) continue;
            if (most != -1 && item.get("CreditsPrice").getAsDouble() > most) continue;
            found.add(item.deepCopy());
        }
        return result(0, "成功", page(found, page));
    }

    private JsonObject exchange(JsonObject request) {
        String studentId = text(request, "StudentId");
        String articleId = text(request, "ArticleId");
        int count = request.has("ChangeNumber") && request.get("ChangeNumber").getAsInt() > 0
                ? request.get("ChangeNumber").getAsInt() : 1;
        JsonObject item = find("exchangeArticles", "ArticleId", articleId);
        if (item == null) return result(1, "兑换物品不存在", JsonNull.INSTANCE);
        JsonObject balance = find("exchangeBalances", "StudentId", studentId);
        double score = balance == null ? 0 : balance.get("Score").getAsDouble();
        double cost = item.get("CreditsPrice").getAsDouble() * count;
        if (item.get("RepertoryNumber").getAsInt() < count) return result(1, "库存不足", JsonNull.INSTANCE);
        int limit = limit(item, request.has("NJ") ? request.get("NJ").getAsInt() : 0);
        if (limit > 0 && exchanged(studentId, articleId) + count > limit) {
            return result(1, "超出兑换数量限制(每人限兑" + limit + "件)", JsonNull.INSTANCE);
        }
        if (cost > score) return result(1, "余额不足", JsonNull.INSTANCE);

        if (balance == null) {
            balance = new JsonObject();
            balance.addProperty("StudentId", studentId);
            server.table("exchangeBalances").add(balance);
        }
        balance.addProperty("Score", score - cost);
        item.addProperty("RepertoryNumber", item.get("RepertoryNumber").getAsInt() - count);
        item.addProperty("Consumption", (item.has("Consumption") ? item.get("Consumption").getAsInt() : 0) + count);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject record = request.deepCopy();
        record.addProperty("ChangeNumber", count);
        record.addProperty("ExchangeArticleName", text(item, "Name"));
        record.addProperty("Price", item.get("CreditsPrice").getAsDouble());
        record.addProperty("CancelStatus", 0);
        record.addProperty("CreateTime", now);
        server.table("exchangeRecords").add(record);
        JsonObject change = new JsonObject();
        change.addProperty("StudentId", studentId);
        change.addProperty("name", "兑换" + text(item, "Name"));
        change.addProperty("changeType", 2);
        change.addProperty("scoreChange", cost);
        change.addProperty("createTime", now);
        server.table("balanceRecords").add(change);
        return result(0, "兑换成功", new JsonPrimitive(score - cost));
    }

    /** The item's limit for the grade (DHSL of the NJSL entry with that NJ), 0 for none. */
    private static int limit(JsonObject item, int grade) {
        String njsl = text(item, "NJSL");
        if (njsl.isEmpty()) return 0;
        for (JsonElement e : JsonParser.parseString(njsl).getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("NJ").getAsInt() == grade) return l.get("DHSL").getAsInt();
        }
        return 0;
    }

    private int exchanged(String studentId, String articleId) {
        int n = 0;
        for (JsonElement e : server.table("exchangeRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (studentId.equals(text(r, "StudentId")) && articleId.equals(text(r, "ArticleId"))
                    && (!r.has("CancelStatus") || r.get("CancelStatus").getAsInt() == 0)) {
                n += r.get("ChangeNumber").getAsInt();
            }
        }
        return n;
    }

    private JsonObject exchangeRecords(JsonObject request, int page) {
        String studentId = text(request, "StudentId");
        JsonArray found = new JsonArray();
        JsonArray all = server.table("exchangeRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (!studentId.isEmpty() && !studentId.equals(text(r, "StudentId"))) continue;
            JsonObject student = find("students", "Id", text(r, "StudentId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("StudentId", text(r, "StudentId"));
            bean.addProperty("StudentName", student == null ? text(r, "StudentName") : text(student, "Name"));
            bean.addProperty("ClassId", student == null ? "" : text(student, "ClassId"));
            bean.addProperty("ExchangeArticleName", text(r, "ExchangeArticleName"));
            bean.addProperty("ChangeNumber", r.get("ChangeNumber").getAsInt());
            bean.addProperty("CreditsPrice", r.get("Price").getAsDouble() * r.get("ChangeNumber").getAsInt());
            boolean revoked = r.has("CancelStatus") && r.get("CancelStatus").getAsInt() == 1;
            bean.addProperty("TransactionStatusStr", revoked ? "已撤销" : "兑换成功");
            bean.addProperty("RecordDate", text(r, "CreateTime"));
            bean.addProperty("CreateTime", text(r, "CreateTime"));
            bean.addProperty("CreditsPriceStr", String.valueOf(r.get("Price").getAsDouble() * r.get("ChangeNumber").getAsInt()));
            found.add(bean);
        }
        return result(0, "成功", page(found, page));
    }

    /** The student's balance changes, newest first. */
    private JsonObject balanceRecords(JsonObject request, int page) {
        String studentId = text(request, "StudentId");
        JsonArray found = new JsonArray();
        JsonArray all = server.table("balanceRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (studentId.equals(text(all.get(i).getAsJsonObject(), "StudentId"))) found.add(all.get(i).deepCopy());
        }
        return result(0, "成功", page(found, page));
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : server.table(table)) {
            if (value.equals(text(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray page(JsonArray all, int page) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonObject result(int code, String message, JsonElement target) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("target", target);
        return r;
    }
}
