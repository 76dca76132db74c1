/*
 * One handler serves both routes: it collects the distinct studentIds and refuses an empty set
 * with code 1 before touching any table; otherwise it changes the shared tables under the
 * StubServer lock and answers code 0.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * A growth plan's praise and reminders (PlanCompletionRequest keys), over the seed's table
 * planCompletions (PlanCompletionBean keys plus planId), which the seed's route GetPlanCompletions
 * reads. PraiseStudents marks the plan's on-time completions (wczt 1) of studentIds as praised by
 * userId (jshd 1, jsId), so the next read shows them; RemindStudents stores the reminder in
 * planReminds. A request without students is refused.
 */
final class PlanStub {
    private static final Gson GSON = new Gson();

    private final StubServer server;

    private PlanStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        PlanStub stub = new PlanStub(server);
        http.createContext("/v1/plan/PraiseStudents", stub::handle);
        http.createContext("/v1/plan/RemindStudents", stub::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Set<String> students = new HashSet<>();
        if (request.has("studentIds") && request.get("studentIds").isJsonArray()) {
            for (JsonElement e : request.getAsJsonArray("studentIds")) {
                students.add(e.getAsString());
            }
        }
        JsonObject reply = new JsonObject();
        if (students.isEmpty()) {
            reply.addProperty("code", 1);
            reply.addProperty("message", "请选择学生");
        } else {
            synchronized (server) {
                if (ex.getRequestURI().getPath().endsWith("PraiseStudents")) {
                    for (JsonElement e : server.table("planCompletions")) {
                        JsonObject c = e.getAsJsonObject();
                        if (text(c, "planId").equals(text(request, "planId")) && students.contains(text(c, "xsId"))
                                && c.has("wczt") && c.get("wczt").getAsInt() == 1) {
                            c.addProperty("jshd", 1);
                            c.addProperty("jsId", text(request, "userId"));
                        }
                    }
                } else {
                    JsonObject remind = new JsonObject();
                    remind.addProperty("planId", text(request, "planId"));
                    remind.addProperty("userId", text(request, "userId"));
                    remind.add("studentIds", request.get("studentIds"));
                    server.table("planReminds").add(remind);
                }
            }
            reply.addProperty("code", 0);
            reply.addProperty("message", "成功");
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
