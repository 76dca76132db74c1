/*
 * Answers four routes from the seed tables of StubServer without changing them, while synchronized
 * on that server object. Each reply is wrapped with code and Code 0, a success message and the
 * result as target. Before the JSON is sent, any {server} text in it is replaced by the server's
 * base URL with its last character dropped.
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

/**
 * Evaluation activities of the stub backend, over the seed's tables actives (ActiveEntity keys),
 * classSchedules (CourseTableInfo keys) and evaluations (what SaveUserEvalutionContent stored,
 * EvaluateInfo keys). GetHistoryEvaluationActivity answers the child activities of EvalutionActiveId
 * whose stages have all ended (JSSJ before now); GetClassSchedule the course table
 * ({classScheduleList}) of the teacher UserId (ClassScheduleType 1) or of the class ClassId (2);
 * GetTeacherByCourse the teachers ({SKJS}) who teach one of the courses CourseS (comma separated)
 * in the course tables; GetQuestionRecords, for each stored evaluation of EvationId by PJR, the indexes among TMIds it
 * scored (for all its people or for one), as {TMId}.
 */
final class EvaluateStub {
    private static final Gson GSON = new Gson();
    private static final String BASE = "/v1/evaluationactivity/";

    private final StubServer server;

    private EvaluateStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        EvaluateStub stub = new EvaluateStub(server);
        for (String name : new String[]{"GetHistoryEvaluationActivity", "GetClassSchedule", "GetQuestionRecords"}) {
            http.createContext(BASE + name, stub::handle);
        }
        http.createContext("/v1/accountmanage/GetTeacherByCourse", stub::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        String path = ex.getRequestURI().getPath();
        JsonElement target;
        synchronized (server) {
            if (path.endsWith("GetHistoryEvaluationActivity")) {
                target = history(text(request, "EvalutionActiveId"));
            } else if (path.endsWith("GetClassSchedule")) {
                target = schedule(request);
            } else if (path.endsWith("GetTeacherByCourse")) {
                target = courseTeachers(text(request, "CourseS"));
            } else {
                target = questionRecords(request);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("Code", 0);
        reply.addProperty("message", "成功");
        reply.add("target", target);
        String server = this.server.baseUrl().substring(0, this.server.baseUrl().length() - 1);
        byte[] out = GSON.toJson(reply).replace("{server}", server).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonArray history(String activeId) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("actives")) {
            JsonObject active = e.getAsJsonObject();
            if (!text(active, "id").equals(activeId) || !active.has("evaChildList")) {
                continue;
            }
            for (JsonElement c : active.getAsJsonArray("evaChildList")) {
                JsonArray stages = c.getAsJsonObject().getAsJsonArray("ActEvaStageList");
                boolean ended = stages != null && stages.size() > 0;
                for (JsonElement s : stages == null ? new JsonArray() : stages) {
                    ended &= text(s.getAsJsonObject(), "JSSJ").compareTo(now) < 0;
                }
                if (ended) {
                    out.add(c.deepCopy());
                }
            }
        }
        return out;
    }

    private JsonObject schedule(JsonObject request) {
        boolean byClass = request.has("ClassScheduleType") && request.get("ClassScheduleType").getAsInt() == 2;
        String key = byClass ? "ClassId" : "TeacherId";
        String wanted = text(request, byClass ? "ClassId" : "UserId");
        JsonArray list = new JsonArray();
        for (JsonElement e : server.table("classSchedules")) {
            if (text(e.getAsJsonObject(), key).equals(wanted)) {
                list.add(e.deepCopy());
            }
        }
        JsonObject table = new JsonObject();
        table.add("classScheduleList", list);
        return table;
    }

    private JsonArray courseTeachers(String courses) {
        Set<String> wanted = new HashSet<>(java.util.Arrays.asList(courses.split(",")));
        Set<String> seen = new HashSet<>();
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("classSchedules")) {
            JsonObject slot = e.getAsJsonObject();
            if (wanted.contains(text(slot, "CourseId")) && seen.add(text(slot, "TeacherId"))) {
                JsonObject teacher = new JsonObject();
                teacher.addProperty("SKJS", text(slot, "TeacherId"));
                out.add(teacher);
            }
        }
        return out;
    }

    private JsonArray questionRecords(JsonObject request) {
        Set<String> questions = strings(request.get("TMIds"));
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("evaluations")) {
            JsonObject saved = e.getAsJsonObject();
            if (!text(saved, "EvationId").equals(text(request, "EvationId")) || !text(saved, "PJR").equals(text(request, "PJR"))) {
                continue;
            }
            JsonArray scored = new JsonArray();
            indexes(saved, scored);
            if (saved.has("CollegePeopleList") && saved.get("CollegePeopleList").isJsonArray()) {
                saved.getAsJsonArray("CollegePeopleList").forEach(p -> indexes(p.getAsJsonObject(), scored));
            }
            for (JsonElement index : scored) {
                String id = text(index.getAsJsonObject(), "Id");
                if (questions.contains(id)) {
                    JsonObject record = new JsonObject();
                    record.addProperty("TMId", id);
                    out.add(record);
                }
            }
        }
        return out;
    }

    private static void indexes(JsonObject holder, JsonArray into) {
        if (holder.has("EalvtionindexList") && holder.get("EalvtionindexList").isJsonArray()) {
            into.addAll(holder.getAsJsonArray("EalvtionindexList"));
        }
    }

    private static Set<String> strings(JsonElement list) {
        Set<String> out = new HashSet<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
