/*
 * Each of the five routes goes through one handler that parses the body, reads id and userId, and
 * dispatches on the last path segment while synchronized on the shared StubServer. Read state is
 * recorded lazily: GetNoticeDetail adds a noticeReads row the first time a receiver opens a
 * notice, and readStatus and WDS are derived from that table on each call. Answer counts tally the
 * chosen option ids across all stored submissions, then walk the notice's questions so that an
 * option nobody chose still gets a row with count 0. Replies are always HTTP 200, with code 1 only
 * for a repeated submission.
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
import java.util.Map;
import java.util.TreeMap;

/**
 * Notices and surveys of the stub backend over the seed's notices (NoticeBean keys plus id,
 * receivers: the student ids it goes to, questions: QuestionBean keys), noticeReads (id, userId) and
 * noticeAnswers (id, userId, answers: QuestionInfo keys). GetNotices answers the notices the user
 * (userId; a parent reads as his child) wrote or receives, readStatus 1 once he read it;
 * GetNoticeDetail answers one notice with its questions and the options the user chose before
 * (answered), and keeps it read; GetNoticeReport lists each receiver (NoticeReportBean: class
 * ZZJGMC, student CYMC, WDS 1 while unread); SubmitNoticeAnswers stores the user's answers, once;
 * GetNoticeAnswerCounts counts, per question and option, how many chose it.
 */
final class NoticeStub {
    private static final Gson GSON = new Gson();

    private final StubServer server;

    private NoticeStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        NoticeStub stub = new NoticeStub(server);
        for (String path : new String[]{"GetNotices", "GetNoticeDetail", "GetNoticeReport", "SubmitNoticeAnswers", "GetNoticeAnswerCounts"}) {
            http.createContext("/v1/notice/" + path, stub::handle);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        String path = ex.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        JsonElement target = null;
        String refused = null;
        synchronized (server) {
            String notice = text(request, "id");
            String user = text(request, "userId");
            switch (call) {
                case "GetNotices":
                    target = notices(user);
                    break;
                case "GetNoticeDetail":
                    target = detail(notice, user);
                    break;
                case "GetNoticeReport":
                    target = report(notice);
                    break;
                case "SubmitNoticeAnswers":
                    if (answersOf(notice, user) != null) {
                        refused = "您已提交过";
                    } else {
                        server.table("noticeAnswers").add(request.deepCopy());
                    }
                    break;
                default:
                    target = counts(notice);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", refused == null ? 0 : 1);
        reply.addProperty("Code", refused == null ? 0 : 1);
        reply.addProperty("message", refused == null ? "成功" : refused);
        reply.add("target", target);
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonArray notices(String user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (user.equals(text(n, "createUserId")) || receives(n, user)) {
                JsonObject copy = n.deepCopy();
                copy.remove("questions");
                copy.addProperty("readStatus", read(text(n, "id"), user) ? 1 : 0);
                out.add(copy);
            }
        }
        return out;
    }

    private JsonObject detail(String id, String user) {
        for (JsonElement e : server.table("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!id.equals(text(n, "id"))) {
                continue;
            }
            if (receives(n, user) && !read(id, user)) {
                JsonObject r = new JsonObject();
                r.addProperty("id", id);
                r.addProperty("userId", user);
                server.table("noticeReads").add(r);
            }
            JsonObject copy = n.deepCopy();
            copy.addProperty("readStatus", read(id, user) ? 1 : 0);
            JsonArray answered = new JsonArray();
            JsonObject answers = answersOf(id, user);
            if (answers != null) {
                for (JsonElement q : answers.getAsJsonArray("answers")) {
                    JsonObject question = q.getAsJsonObject();
                    if (question.has("DAList") && question.get("DAList").isJsonArray()) {
                        for (JsonElement a : question.getAsJsonArray("DAList")) {
                            JsonObject chosen = new JsonObject();
                            chosen.addProperty("DAId", text(a.getAsJsonObject(), "id"));
                            answered.add(chosen);
                        }
                    }
                }
            }
            copy.add("answered", answered);
            return copy;
        }
        return null;
    }

    private JsonArray report(String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.table("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!id.equals(text(n, "id"))) {
                continue;
            }
            for (JsonElement r : n.getAsJsonArray("receivers")) {
                JsonObject student = record("students", "Id", r.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("ZZJGMC", className(student == null ? "" : text(student, "ClassId")));
                row.addProperty("CYMC", student == null ? r.getAsString() : text(student, "Name"));
                row.addProperty("WDS", read(id, r.getAsString()) ? 0 : 1);
                out.add(row);
            }
        }
        return out;
    }

    /** "question: option" → how many chose it (text answers are not counted), in question order. */
    private JsonArray counts(String id) {
        JsonObject notice = record("notices", "id", id);
        JsonArray out = new JsonArray();
        if (notice == null || !notice.has("questions")) {
            return out;
        }
        Map<String, Integer> chosen = new TreeMap<>();
        for (JsonElement e : server.table("noticeAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (!id.equals(text(a, "id"))) {
                continue;
            }
            for (JsonElement q : a.getAsJsonArray("answers")) {
                JsonObject question = q.getAsJsonObject();
                if (question.has("DAList") && question.get("DAList").isJsonArray()) {
                    for (JsonElement d : question.getAsJsonArray("DAList")) {
                        chosen.merge(text(d.getAsJsonObject(), "id"), 1, Integer::sum);
                    }
                }
            }
        }
        for (JsonElement q : notice.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            for (JsonElement o : question.getAsJsonArray("wjdaList")) {
                JsonObject option = o.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("name", text(question, "questionName") + ": " + text(option, "answerName"));
                row.addProperty("count", chosen.getOrDefault(text(option, "id"), 0));
                out.add(row);
            }
        }
        return out;
    }

    private static boolean receives(JsonObject notice, String user) {
        return notice.has("receivers") && notice.getAsJsonArray("receivers").contains(new com.google.gson.JsonPrimitive(user));
    }

    private boolean read(String id, String user) {
        for (JsonElement e : server.table("noticeReads")) {
            JsonObject r = e.getAsJsonObject();
            if (id.equals(text(r, "id")) && user.equals(text(r, "userId"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject answersOf(String id, String user) {
        for (JsonElement e : server.table("noticeAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(text(a, "id")) && user.equals(text(a, "userId"))) {
                return a;
            }
        }
        return null;
    }

    private JsonObject record(String table, String key, String value) {
        for (JsonElement e : server.table(table)) {
            if (value.equals(text(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String className(String classId) {
        for (JsonElement g : server.table("orgs")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("ChidOrgList")) {
                if (classId.equals(text(c.getAsJsonObject(), "Id"))) {
                    return text(c.getAsJsonObject(), "Name");
                }
            }
        }
        return "";
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
