/*
 * Seven report routes share one handler that presets code 0 and the message, then dispatches on
 * the path suffix under the StubServer lock; byStage and byClass overwrite the message with a
 * summary. Every report is recomputed on each call by scanning the tables. Most filtering goes
 * through evaluations(), which matches activity and class, treats type 0 or 7 as any, and uses the
 * stage id when one is given, else compares EvalutionTime as text against the date bounds. A
 * person's score is the sum of the Score values in their EalvtionindexList, with a missing Score
 * counted as 0. This Gson serializes nulls, so a null XKID still appears in the reply.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reports of the stub backend, computed from the stored evaluations (table evaluations: the
 * EvaluateInfo records SaveUserEvalutionContent stores, plus the seed's; a seed record may carry a
 * CourseId). An evaluation's type is 主评 (4) when its PJR is a teacher, 自评 (1) when PJR is the
 * person evaluated, else 互评 (2). Classes come from the grade's ChidOrgList (orgs), members from
 * students (ClassId).
 * <ul>
 * <li>GetEvaStatisticsByStage (EvaluateAnalysisRequest): per class of the grade njId, YPS = students,
 * WPS = students no evaluation of activity hdId / type pjlx / stage jdId (or the date range) /
 * course xkId reached, SFWC 1 when WPS is 0 else 2; Detailed per school course when sfczkc is 1.</li>
 * <li>GetEvaStatisticsByClass: per class, evaCount = evaluations, notEvaCount = students not
 * evaluated, totalCount = students evaluated in all the evaluations.</li>
 * <li>GetPersonalTotalScore: the class's members, the activity's top indexes (HDYJZB) and every
 * index score given to a member (DXZBDFS; ZBId is the index path "top-child").</li>
 * <li>GetTotalForm (TotalFormRequest): per member of class bjid, the sum of the index scores given
 * between startDate and endDate (df) and per activity (activiList); actives are the activities
 * evaluated, named from actives (or their child activities).</li>
 * <li>GetStudentFeatureSystem (StudentFeatureSystemRequest): per student of the grade (NJOrBJLX 1)
 * or classes NJorBJId (a grade's id there stands for its classes), JF = the term's (SSXN, XQLX)
 * scores of the growth system TXId's indexes (growthSystems indexIds; every index without TXId),
 * ZQDF = the same in week ZCH.</li>
 * <li>GetClassStudentRank (ClassRankRequest): per student of class bJId, jf = the scores given in
 * term sSXQ.</li>
 * <li>GetIndexEvaCount: how often each index (zbmc, zblx) was given in activity hdId (or its child
 * activities) between startDate and endDate; with zbmc, per member given that index (bpjdxmc, pjcs,
 * score).</li>
 * </ul>
 */
final class ReportStub {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final StubServer server;

    private ReportStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        ReportStub stub = new ReportStub(server);
        http.createContext("/v1/growthreport/GetEvaStatisticsByStage", stub::handle);
        http.createContext("/v1/growthreport/GetEvaStatisticsByClass", stub::handle);
        http.createContext("/v1/growthreport/GetPersonalTotalScore", stub::handle);
        http.createContext("/v1/growthreport/GetTotalForm", stub::handle);
        http.createContext("/v1/growthreport/GetStudentFeatureSystem", stub::handle);
        http.createContext("/v1/patriarchindex/GetClassStudentRank", stub::handle);
        http.createContext("/v1/growthreport/GetIndexEvaCount", stub::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "成功");
        synchronized (server) {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("GetEvaStatisticsByStage")) {
                byStage(request, reply);
            } else if (path.endsWith("GetEvaStatisticsByClass")) {
                byClass(request, reply);
            } else if (path.endsWith("GetIndexEvaCount")) {
                reply.add("target", indexCounts(request));
            } else if (path.endsWith("GetClassStudentRank")) {
                reply.add("target", classRank(request));
            } else if (path.endsWith("GetStudentFeatureSystem")) {
                reply.add("target", features(request));
            } else if (path.endsWith("GetTotalForm")) {
                reply.add("target", totalForm(request));
            } else {
                reply.add("target", totalScore(request));
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void byStage(JsonObject req, JsonObject reply) {
        JsonArray rows = new JsonArray();
        int finished = 0;
        for (JsonObject clazz : classesOf(text(req, "njId"))) {
            String classId = text(clazz, "Id");
            List<String> students = studentsOf(classId);
            List<JsonObject> records = evaluations(req, "hdId", classId, num(req, "pjlx"), text(req, "jdId"),
                    text(req, "startDate"), text(req, "endDate"));
            int notEvaluated = students.size() - evaluated(records, students, null).size();
            JsonObject row = new JsonObject();
            row.addProperty("BJID", classId);
            row.addProperty("BJMC", text(clazz, "Name"));
            row.addProperty("YPS", students.size());
            row.addProperty("WPS", notEvaluated);
            row.addProperty("SFWC", notEvaluated == 0 ? 1 : 2);
            JsonArray detailed = new JsonArray();
            List<String> courses = new ArrayList<>();
            if (num(req, "sfczkc") == 1) {
                for (JsonElement c : server.table("courses")) {
                    if (text(c.getAsJsonObject(), "schoolId").equals(text(req, "ssxx"))) {
                        courses.add(text(c.getAsJsonObject(), "Id"));
                    }
                }
            } else {
                courses.add(null);
            }
            for (String course : courses) {
                int left = students.size() - evaluated(records, students, course).size();
                JsonObject info = new JsonObject();
                info.addProperty("XKID", course);
                info.addProperty("WPS", left);
                info.addProperty("SFWC", left == 0 ? 1 : 2);
                detailed.add(info);
            }
            row.add("Detailed", detailed);
            rows.add(row);
            if (notEvaluated == 0) finished++;
        }
        reply.addProperty("message", "共" + rows.size() + "个班级，已完成" + finished + "个");
        reply.add("target", rows);
    }

    private void byClass(JsonObject req, JsonObject reply) {
        JsonArray rows = new JsonArray();
        int total = 0;
        for (JsonObject clazz : classesOf(text(req, "njId"))) {
            String classId = text(clazz, "Id");
            List<String> students = studentsOf(classId);
            List<JsonObject> records = evaluations(req, "hdId", classId, num(req, "pjlx"), "",
                    text(req, "startDate"), text(req, "endDate"));
            int people = 0;
            for (JsonObject r : records) {
                people += people(r).size();
            }
            JsonObject row = new JsonObject();
            row.addProperty("classId", classId);
            row.addProperty("className", text(clazz, "Name"));
            row.addProperty("evaCount", records.size());
            row.addProperty("notEvaCount", students.size() - evaluated(records, students, null).size());
            row.addProperty("totalCount", people);
            rows.add(row);
            total += records.size();
        }
        reply.addProperty("message", "共评价" + total + "次");
        reply.add("target", rows);
    }

    private JsonObject totalScore(JsonObject req) {
        String activeId = text(req, "EvaId");
        JsonArray members = new JsonArray();
        for (JsonElement e : server.table("students")) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "ClassId").equals(text(req, "ClassId"))) {
                JsonObject m = new JsonObject();
                m.addProperty("CollegeObjectId", text(s, "Id"));
                m.addProperty("Name", text(s, "Name"));
                m.addProperty("Gender", s.has("XBM") ? s.get("XBM").getAsInt() : 0);
                members.add(m);
            }
        }
        Map<String, JsonObject> indexes = new LinkedHashMap<>();
        for (JsonElement e : server.table("indexes")) {
            JsonObject i = e.getAsJsonObject();
            if (text(i, "evaId").equals(activeId)) indexes.put(text(i, "id"), i);
        }
        JsonArray tops = new JsonArray();
        int order = 0;
        for (JsonObject i : indexes.values()) {
            if (text(i, "parentId").isEmpty()) {
                JsonObject top = new JsonObject();
                top.addProperty("PXH", ++order);
                top.addProperty("YJZBId", text(i, "id"));
                top.addProperty("YJZBMC", text(i, "name"));
                tops.add(top);
            }
        }
        JsonArray scores = new JsonArray();
        for (JsonObject r : evaluations(req, "EvaId", text(req, "ClassId"), num(req, "EvaType"), text(req, "StageId"),
                text(req, "StartDate"), text(req, "EndDate"))) {
            if (!text(req, "CourseId").isEmpty() && !text(req, "CourseId").equals(text(r, "CourseId"))) continue;
            for (JsonObject p : people(r)) {
                JsonArray given = p.has("EalvtionindexList") && p.get("EalvtionindexList").isJsonArray()
                        ? p.getAsJsonArray("EalvtionindexList") : r.has("EalvtionindexList") && r.get("EalvtionindexList").isJsonArray()
                        ? r.getAsJsonArray("EalvtionindexList") : new JsonArray();
                for (JsonElement g : given) {
                    JsonObject score = new JsonObject();
                    score.addProperty("BPJDXId", text(p, "CollegePeopleId"));
                    score.addProperty("BPJDXMC", text(p, "Name"));
                    score.addProperty("ZBId", indexPath(indexes, text(g.getAsJsonObject(), "Id")));
                    score.addProperty("DXZBDF", g.getAsJsonObject().has("Score") ? g.getAsJsonObject().get("Score").getAsDouble() : 0);
                    scores.add(score);
                }
            }
        }
        JsonObject target = new JsonObject();
        target.add("DXZBDFS", scores);
        target.add("HDYJZB", tops);
        target.add("memberList", members);
        return target;
    }

    private JsonObject totalForm(JsonObject req) {
        String classId = text(req, "bjid");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : server.table("students")) {
            JsonObject s = e.getAsJsonObject();
            if (!text(s, "ClassId").equals(classId)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", text(s, "Id"));
            row.addProperty("name", text(s, "Name"));
            row.addProperty("gender", s.has("XBM") ? s.get("XBM").getAsInt() : 0);
            row.addProperty("df", 0.0);
            row.add("activiList", new JsonArray());
            rows.put(text(s, "Id"), row);
        }
        Map<String, String> actives = new LinkedHashMap<>();
        String start = text(req, "startDate"), end = text(req, "endDate");
        for (JsonElement e : server.table("evaluations")) {
            JsonObject r = e.getAsJsonObject();
            String time = text(r, "EvalutionTime");
            if (!text(r, "ClassId").equals(classId) || (!start.isEmpty() && time.compareTo(start) < 0)
                    || (!end.isEmpty() && time.compareTo(end) > 0)) continue;
            String activeId = text(r, "EvationId");
            actives.put(activeId, activeName(activeId));
            for (JsonObject p : people(r)) {
                JsonObject row = rows.get(text(p, "CollegePeopleId"));
                if (row == null || !p.has("EalvtionindexList")) continue;
                double sum = 0;
                for (JsonElement g : p.getAsJsonArray("EalvtionindexList")) {
                    JsonObject given = g.getAsJsonObject();
                    sum += given.has("Score") ? given.get("Score").getAsDouble() : 0;
                }
                row.addProperty("df", row.get("df").getAsDouble() + sum);
                JsonObject score = new JsonObject();
                score.addProperty("activeId", activeId);
                score.addProperty("df", sum);
                row.getAsJsonArray("activiList").add(score);
            }
        }
        JsonArray columns = new JsonArray();
        for (Map.Entry<String, String> a : actives.entrySet()) {
            JsonObject column = new JsonObject();
            column.addProperty("hdId", a.getKey());
            column.addProperty("activeName", a.getValue());
            columns.add(column);
        }
        JsonArray datas = new JsonArray();
        rows.values().forEach(datas::add);
        JsonObject target = new JsonObject();
        target.add("actives", columns);
        target.add("datas", datas);
        return target;
    }

    private JsonArray indexCounts(JsonObject req) {
        Set<String> activeIds = new LinkedHashSet<>();
        activeIds.add(text(req, "hdId"));
        for (JsonElement e : server.table("actives")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "id").equals(text(req, "hdId")) && a.has("evaChildList")) {
                for (JsonElement c : a.getAsJsonArray("evaChildList")) activeIds.add(text(c.getAsJsonObject(), "Id"));
            }
        }
        Map<String, JsonObject> indexes = new LinkedHashMap<>();
        for (JsonElement e : server.table("indexes")) indexes.put(text(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        String start = text(req, "startDate"), end = text(req, "endDate"), only = text(req, "zbmc");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : server.table("evaluations")) {
            JsonObject r = e.getAsJsonObject();
            String time = text(r, "EvalutionTime");
            if (!activeIds.contains(text(r, "EvationId")) || (!start.isEmpty() && time.compareTo(start) < 0)
                    || (!end.isEmpty() && time.compareTo(end) > 0)) continue;
            for (JsonObject p : people(r)) {
                if (!p.has("EalvtionindexList")) continue;
                for (JsonElement g : p.getAsJsonArray("EalvtionindexList")) {
                    JsonObject index = indexes.getOrDefault(text(g.getAsJsonObject(), "Id"), new JsonObject());
                    String name = text(index, "name");
                    if (!only.isEmpty() && !only.equals(name)) continue;
                    String key = only.isEmpty() ? name : text(p, "CollegePeopleId");
                    JsonObject row = rows.computeIfAbsent(key, k -> {
                        JsonObject n = new JsonObject();
                        n.addProperty("zbmc", name);
                        n.addProperty("zblx", num(index, "indexType"));
                        n.addProperty("bpjdxmc", text(p, "Name"));
                        n.addProperty("pjcs", 0);
                        n.addProperty("score", 0.0);
                        return n;
                    });
                    row.addProperty("pjcs", row.get("pjcs").getAsInt() + 1);
                    double score = g.getAsJsonObject().has("Score") ? g.getAsJsonObject().get("Score").getAsDouble() : 0;
                    row.addProperty("score", row.get("score").getAsDouble() + score);
                }
            }
        }
        JsonArray out = new JsonArray();
        rows.values().forEach(out::add);
        return out;
    }

    private JsonArray classRank(JsonObject req) {
        JsonObject term = new JsonObject();
        for (JsonElement e : server.table("terms")) {
            if (text(e.getAsJsonObject(), "Id").equals(text(req, "sSXQ"))) term = e.getAsJsonObject();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.table("students")) {
            JsonObject s = e.getAsJsonObject();
            if (!text(s, "ClassId").equals(text(req, "bJId"))) continue;
            double jf = 0;
            for (JsonElement r : server.table("evaluations")) {
                String time = text(r.getAsJsonObject(), "EvalutionTime");
                if (time.compareTo(text(term, "BeginTime")) < 0 || time.compareTo(text(term, "EndTime")) > 0) continue;
                for (JsonObject p : people(r.getAsJsonObject())) {
                    if (!text(p, "CollegePeopleId").equals(text(s, "Id")) || !p.has("EalvtionindexList")) continue;
                    for (JsonElement g : p.getAsJsonArray("EalvtionindexList")) {
                        jf += g.getAsJsonObject().has("Score") ? g.getAsJsonObject().get("Score").getAsDouble() : 0;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", text(s, "Id"));
            row.addProperty("jf", jf);
            rows.add(row);
        }
        return rows;
    }

    private JsonArray features(JsonObject req) {
        String termBegin = "", termEnd = "";
        String termId = "";
        for (JsonElement e : server.table("terms")) {
            JsonObject t = e.getAsJsonObject();
            if (text(t, "schoolId").equals(text(req, "SSXX")) && text(t, "SSXN").equals(text(req, "SSXN"))
                    && num(t, "XQLX") == num(req, "XQLX")) {
                termId = text(t, "Id");
                termBegin = text(t, "BeginTime");
                termEnd = text(t, "EndTime");
            }
        }
        String weekBegin = null, weekEnd = null;
        for (JsonElement e : server.table("weeks")) {
            JsonObject w = e.getAsJsonObject();
            if (text(w, "TermId").equals(termId) && num(w, "WeekNumber") == num(req, "ZCH") && num(req, "ZCH") > 0) {
                weekBegin = text(w, "BeginTime");
                weekEnd = text(w, "EndTime");
            }
        }
        Set<String> indexIds = null;
        for (JsonElement e : server.table("growthSystems")) {
            JsonObject g = e.getAsJsonObject();
            if (text(g, "id").equals(text(req, "TXId")) && g.has("indexIds")) {
                indexIds = new LinkedHashSet<>();
                for (JsonElement i : g.getAsJsonArray("indexIds")) indexIds.add(i.getAsString());
            }
        }
        Set<String> orgs = new LinkedHashSet<>(List.of(text(req, "NJorBJId").split(",")));
        String orgKey = num(req, "NJOrBJLX") == 1 ? "GradeId" : "ClassId";
        if (orgKey.equals("ClassId")) for (String id : List.copyOf(orgs)) classesOf(id).forEach(c -> orgs.add(text(c, "Id")));
        Map<String, double[]> scores = new LinkedHashMap<>();
        for (JsonElement e : server.table("students")) {
            JsonObject s = e.getAsJsonObject();
            if (orgs.contains(text(s, orgKey))) scores.put(text(s, "Id"), new double[2]);
        }
        for (JsonElement e : server.table("evaluations")) {
            JsonObject r = e.getAsJsonObject();
            String time = text(r, "EvalutionTime");
            if (time.compareTo(termBegin) < 0 || time.compareTo(termEnd) > 0) continue;
            boolean inWeek = weekBegin != null && time.compareTo(weekBegin) >= 0 && time.compareTo(weekEnd) <= 0;
            for (JsonObject p : people(r)) {
                double[] score = scores.get(text(p, "CollegePeopleId"));
                if (score == null || !p.has("EalvtionindexList")) continue;
                for (JsonElement g : p.getAsJsonArray("EalvtionindexList")) {
                    JsonObject given = g.getAsJsonObject();
                    if (indexIds != null && !indexIds.contains(text(given, "Id"))) continue;
                    double value = given.has("Score") ? given.get("Score").getAsDouble() : 0;
                    score[0] += value;
                    if (inWeek) score[1] += value;
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, double[]> s : scores.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("XSId", s.getKey());
            row.addProperty("JF", s.getValue()[0]);
            row.addProperty("ZQDF", s.getValue()[1]);
            rows.add(row);
        }
        return rows;
    }

    private String activeName(String activeId) {
        for (JsonElement e : server.table("actives")) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "id").equals(activeId)) return text(a, "name");
            if (a.has("evaChildList")) {
                for (JsonElement c : a.getAsJsonArray("evaChildList")) {
                    if (text(c.getAsJsonObject(), "Id").equals(activeId)) return text(c.getAsJsonObject(), "Name");
                }
            }
        }
        return activeId;
    }

    /** "top-…-id": an index's id after its parents' ids, so a top index's scores share its prefix. */
    private static String indexPath(Map<String, JsonObject> indexes, String id) {
        String path = id;
        JsonObject index = indexes.get(id);
        while (index != null && !text(index, "parentId").isEmpty()) {
            path = text(index, "parentId") + "-" + path;
            index = indexes.get(text(index, "parentId"));
        }
        return path;
    }

    /** The class orgs of a grade org. */
    private List<JsonObject> classesOf(String gradeId) {
        List<JsonObject> classes = new ArrayList<>();
        for (JsonElement e : server.table("orgs")) {
            JsonObject grade = e.getAsJsonObject();
            if (text(grade, "Id").equals(gradeId) && grade.has("ChidOrgList")) {
                for (JsonElement c : grade.getAsJsonArray("ChidOrgList")) classes.add(c.getAsJsonObject());
            }
        }
        return classes;
    }

    private List<String> studentsOf(String classId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.table("students")) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "ClassId").equals(classId) && !"1".equals(text(s, "SFSC"))) ids.add(text(s, "Id"));
        }
        return ids;
    }

    /**
     * The stored evaluations of the activity (request key activeKey) in a class, of a type (0 or 7:
     * any), in a stage (or, without one, within the dates).
     */
    private List<JsonObject> evaluations(JsonObject req, String activeKey, String classId, int type, String stageId,
                                         String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.table("evaluations")) {
            JsonObject r = e.getAsJsonObject();
            if (!text(r, "EvationId").equals(text(req, activeKey)) || !text(r, "ClassId").equals(classId)) continue;
            if (type != 0 && type != 7 && typeOf(r) != type) continue;
            if (!stageId.isEmpty()) {
                if (!stageId.equals(text(r, "StageId"))) continue;
            } else {
                String time = text(r, "EvalutionTime");
                if (!start.isEmpty() && time.compareTo(start) < 0) continue;
                if (!end.isEmpty() && time.compareTo(end) > 0) continue;
            }
            out.add(r);
        }
        return out;
    }

    /** The class's students evaluated in the records (of the course, when given). */
    private static Set<String> evaluated(List<JsonObject> records, List<String> students, String course) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject r : records) {
            if (course != null && !course.equals(text(r, "CourseId"))) continue;
            for (JsonObject p : people(r)) {
                if (students.contains(text(p, "CollegePeopleId"))) ids.add(text(p, "CollegePeopleId"));
            }
        }
        return ids;
    }

    private int typeOf(JsonObject record) {
        String judge = text(record, "PJR");
        for (JsonElement t : server.table("teachers")) {
            if (text(t.getAsJsonObject(), "Id").equals(judge)) return 4;
        }
        for (JsonObject p : people(record)) {
            if (text(p, "CollegePeopleId").equals(judge)) return 1;
        }
        return 2;
    }

    private static List<JsonObject> people(JsonObject record) {
        List<JsonObject> list = new ArrayList<>();
        if (record.has("CollegePeopleList") && record.get("CollegePeopleList").isJsonArray()) {
            for (JsonElement p : record.getAsJsonArray("CollegePeopleList")) list.add(p.getAsJsonObject());
        }
        return list;
    }

    private static int num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
