package stubs.server;

import com.google.gson.Gson;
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
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Class work of the stub backend, the answers the generic route table can't give:
 * GetClassAttendanceReport counts, from the seed's attendanceRecords (one per student and school
 * day: date, inSchool, leaveSchool), the school days of the class between startDate and endDate and
 * each student's days in school and days left; FinishHomework marks the students in studentIds of
 * the homework (teacherId, KCId, cjsj) in homeworkStudents as finished (zywcqk 2) now. For
 * electives (ElectiveAttendanceRequest, ElectiveReportRequest): GetAttendanceReport counts each
 * student's absences (electiveAttendances, absent) per elective (CurriculaId, or every elective when
 * null) between StartTime and EndTime; GetCurriculaReport sums each student's scores
 * (electiveEvaluations) of the elective EvaId between StartDate and EndDate, of the class SSJG when
 * SSJGLX is 2. Comments (CommentRequest, CommentBean in the seed's comments): GetCZZJByClass
 * answers each student of the class (CommentMember keys) with his count of teacher's (SP),
 * classmates' (XP) and own (ZI) comments; AddCZZJ stores a comment with a new id and the time,
 * EditCZZJ changes its content, RevocationCZZJ removes it. An empty content or an unknown id is
 * refused (code 1 and why).
 */
final class ClassStub {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer server;

    private ClassStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        ClassStub stub = new ClassStub(server);
        http.createContext("/v1/attendance/GetClassAttendanceReport", stub::handle);
        http.createContext("/v1/homework/FinishHomework", stub::handle);
        http.createContext("/v1/curriculavariable/GetAttendanceReport", stub::handle);
        http.createContext("/v1/curriculavariable/GetCurriculaReport", stub::handle);
        for (String path : new String[]{"GetCZZJByClass", "AddCZZJ", "EditCZZJ", "RevocationCZZJ"}) {
            http.createContext("/v1/growthfootprint/" + path, stub::handle);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        JsonElement target = JsonNull.INSTANCE;
        String refused = null;
        synchronized (server) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/v1/growthfootprint/")) {
                try {
                    target = comments(path.substring(path.lastIndexOf('/') + 1), request);
                } catch (IllegalArgumentException e) {
                    refused = e.getMessage();
                }
            } else if (path.endsWith("GetClassAttendanceReport")) {
                target = attendance(request);
            } else if (path.endsWith("FinishHomework")) {
                target = finishHomework(request);
            } else if (path.endsWith("GetAttendanceReport")) {
                target = electiveAbsences(request);
            } else {
                target = electiveScores(request);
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

    /** AttendanceReportRoot: totalDays and, per student of the class, inSchoolCount and leaveSchoolCount. */
    private JsonObject attendance(JsonObject request) {
        String classId = text(request, "classId");
        String from = day(text(request, "startDate"));
        String to = day(text(request, "endDate"));
        TreeSet<String> days = new TreeSet<>();
        Map<String, JsonObject> students = new LinkedHashMap<>();
        for (JsonElement e : server.table("attendanceRecords")) {
            JsonObject r = e.getAsJsonObject();
            String date = day(text(r, "date"));
            if (!classId.equals(text(r, "classId"))) {
                continue;
            }
            JsonObject s = students.computeIfAbsent(text(r, "studentId"), id -> {
                JsonObject o = new JsonObject();
                o.addProperty("studentName", text(r, "studentName"));
                o.addProperty("inSchoolCount", 0);
                o.addProperty("leaveSchoolCount", 0);
                return o;
            });
            if (date.compareTo(from) < 0 || (!to.isEmpty() && date.compareTo(to) > 0)) {
                continue;
            }
            days.add(date);
            count(s, "inSchoolCount", r, "inSchool");
            count(s, "leaveSchoolCount", r, "leaveSchool");
        }
        JsonObject root = new JsonObject();
        root.addProperty("totalDays", days.size());
        JsonArray list = new JsonArray();
        students.values().forEach(list::add);
        root.add("students", list);
        return root;
    }

    private JsonElement finishHomework(JsonObject request) {
        JsonArray ids = request.has("studentIds") ? request.getAsJsonArray("studentIds") : new JsonArray();
        String now = LocalDateTime.now().format(TIME);
        for (JsonElement e : server.table("homeworkStudents")) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "teacherId").equals(text(request, "teacherId")) && text(s, "KCId").equals(text(request, "KCId"))
                    && text(s, "cjsj").equals(text(request, "cjsj")) && ids.contains(s.get("XSId"))) {
                s.addProperty("zywcqk", 2);
                s.addProperty("wcrq", now);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** ElectiveAttendanceReportBean per elective and student with absences: HDId, XSId, AbNumber. */
    private JsonArray electiveAbsences(JsonObject request) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : server.table("electiveAttendances")) {
            JsonObject r = e.getAsJsonObject();
            String elective = text(r, "CurriculaId");
            if (!r.get("absent").getAsBoolean() || !inRange(text(r, "date"), request, "StartTime", "EndTime")
                    || !(text(request, "CurriculaId").isEmpty() || text(request, "CurriculaId").equals(elective))) {
                continue;
            }
            JsonObject row = rows.computeIfAbsent(elective + "/" + text(r, "XSId"), k -> {
                JsonObject o = new JsonObject();
                o.addProperty("HDId", elective);
                o.addProperty("XSId", text(r, "XSId"));
                o.addProperty("AbNumber", 0);
                return o;
            });
            row.addProperty("AbNumber", row.get("AbNumber").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        rows.values().forEach(out::add);
        return out;
    }

    /** ElectiveReportInfo per student evaluated: BPJDXId, BPJDXMC, SSZZJG and the Score summed. */
    private JsonArray electiveScores(JsonObject request) {
        boolean byClass = request.has("SSJGLX") && request.get("SSJGLX").getAsInt() == 2;
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : server.table("electiveEvaluations")) {
            JsonObject r = e.getAsJsonObject();
            if (!text(r, "EvaId").equals(text(request, "EvaId")) || !inRange(text(r, "date"), request, "StartDate", "EndDate")
                    || (byClass && !text(r, "SSZZJG").equals(text(request, "SSJG")))) {
                continue;
            }
            JsonObject row = rows.computeIfAbsent(text(r, "BPJDXId"), k -> {
                JsonObject o = r.deepCopy();
                o.remove("date");
                o.remove("EvaId");
                o.addProperty("Score", 0.0);
                return o;
            });
            row.addProperty("Score", row.get("Score").getAsDouble() + r.get("Score").getAsDouble());
        }
        JsonArray out = new JsonArray();
        rows.values().forEach(out::add);
        return out;
    }

    private JsonElement comments(String call, JsonObject request) {
        JsonArray comments = server.table("comments");
        if (call.equals("GetCZZJByClass")) {
            JsonArray members = new JsonArray();
            for (JsonElement e : server.table("students")) {
                JsonObject s = e.getAsJsonObject();
                if (!text(s, "ClassId").equals(text(request, "classId"))) {
                    continue;
                }
                JsonObject m = new JsonObject();
                m.addProperty("Id", text(s, "Id"));
                m.addProperty("XM", text(s, "Name"));
                m.addProperty("XH", text(s, "XH"));
                int[] counts = new int[4];
                for (JsonElement c : comments) {
                    JsonObject o = c.getAsJsonObject();
                    int type = o.get("commentType").getAsInt();
                    if (text(o, "studentId").equals(text(s, "Id")) && type >= 1 && type <= 3) {
                        counts[type]++;
                    }
                }
                m.addProperty("SP", counts[1]);
                m.addProperty("XP", counts[2]);
                m.addProperty("ZI", counts[3]);
                members.add(m);
            }
            return members;
        }
        if (!call.equals("RevocationCZZJ") && text(request, "content").isBlank()) {
            throw new IllegalArgumentException("评语内容不能为空");
        }
        if (call.equals("AddCZZJ")) {
            JsonObject comment = request.deepCopy();
            comment.addProperty("id", "CM" + System.nanoTime());
            comment.addProperty("createTime", LocalDateTime.now().format(TIME));
            comments.add(comment);
            return comment;
        }
        for (int i = 0; i < comments.size(); i++) {
            JsonObject o = comments.get(i).getAsJsonObject();
            if (text(o, "id").equals(text(request, "id"))) {
                if (call.equals("RevocationCZZJ")) {
                    comments.remove(i);
                } else {
                    o.addProperty("content", text(request, "content"));
                }
                return JsonNull.INSTANCE;
            }
        }
        throw new IllegalArgumentException("评语不存在");
    }

    /** Whether the day of time lies between the request's from and to (each left open when absent). */
    private static boolean inRange(String time, JsonObject request, String from, String to) {
        String date = day(time);
        return (text(request, from).isEmpty() || date.compareTo(day(text(request, from))) >= 0)
                && (text(request, to).isEmpty() || date.compareTo(day(text(request, to))) <= 0);
    }

    private static void count(JsonObject student, String counter, JsonObject record, String flag) {
        if (record.has(flag) && record.get(flag).getAsBoolean()) {
            student.addProperty(counter, student.get(counter).getAsInt() + 1);
        }
    }

    /** The date part (yyyy-MM-dd) of a date or date-time. */
    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
