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
import java.util.HashSet;
import java.util.Set;

/**
 * Student groups of the stub backend, over the seed's tables groups (GroupEntity keys) and
 * groupMembers (GroupMember keys plus GroupId); the seed's routes GetStudentGroup and
 * GetGroupMember read them. AddStudentGroup (GroupRequest) stores a new group numbered after the
 * user's groups of the same class and type, named "第N组", with the request's members, and answers
 * the group; AddGroupMember stores GroupStudentList under GroupId; DeleteGroupMember removes the
 * students in Ids (comma separated) from GroupId. DeleteGroup removes GroupId and its members;
 * SubmitGroup numbers the groups in Ids (comma separated, in order) 1, 2, … as the new order.
 */
final class GroupStub {
    private static final Gson GSON = new Gson();

    private final StubServer server;

    private GroupStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        GroupStub stub = new GroupStub(server);
        http.createContext("/v1/accountmanage/AddStudentGroup", stub::handle);
        http.createContext("/v1/accountmanage/AddGroupMember", stub::handle);
        http.createContext("/v1/accountmanage/DeleteGroupMember", stub::handle);
        http.createContext("/v1/accountmanage/DeleteGroup", stub::handle);
        http.createContext("/v1/accountmanage/SubmitGroup", stub::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        JsonElement target = JsonNull.INSTANCE;
        synchronized (server) {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("AddStudentGroup")) {
                target = addGroup(request);
            } else if (path.endsWith("DeleteGroup")) {
                deleteGroup(text(request, "GroupId"));
            } else if (path.endsWith("SubmitGroup")) {
                order(text(request, "Ids"));
            } else if (path.endsWith("AddGroupMember")) {
                addMembers(text(request, "GroupId"), request);
            } else {
                removeMembers(text(request, "GroupId"), text(request, "Ids"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("Code", 0);
        reply.addProperty("message", "成功");
        reply.add("target", target);
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject addGroup(JsonObject request) {
        JsonArray groups = server.table("groups");
        int number = 1;
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            if (text(g, "userId").equals(text(request, "UserId")) && text(g, "classId").equals(text(request, "ClassId"))
                    && text(g, "groupType").equals(text(request, "GroupType"))) {
                number = Math.max(number, g.get("number").getAsInt() + 1);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", "G" + (groups.size() + 1) + "-" + System.nanoTime());
        group.addProperty("name", "第" + number + "组");
        group.addProperty("number", number);
        group.addProperty("userId", text(request, "UserId"));
        group.addProperty("groupType", request.has("GroupType") ? request.get("GroupType").getAsInt() : 1);
        group.addProperty("classId", text(request, "ClassId"));
        group.addProperty("EIdOrCId", text(request, "EvaId"));
        group.addProperty("schoolId", text(request, "SchoolId"));
        group.addProperty("courseId", text(request, "CourseId"));
        group.addProperty("isEnable", true);
        groups.add(group);
        addMembers(group.get("id").getAsString(), request);
        return group;
    }

    private void deleteGroup(String groupId) {
        JsonArray groups = server.table("groups");
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groupId.equals(text(groups.get(i).getAsJsonObject(), "id"))) groups.remove(i);
        }
        JsonArray members = server.table("groupMembers");
        for (int i = members.size() - 1; i >= 0; i--) {
            if (groupId.equals(text(members.get(i).getAsJsonObject(), "GroupId"))) members.remove(i);
        }
    }

    private void order(String ids) {
        String[] order = ids.split(",");
        for (JsonElement e : server.table("groups")) {
            JsonObject g = e.getAsJsonObject();
            for (int i = 0; i < order.length; i++) {
                if (order[i].trim().equals(text(g, "id"))) g.addProperty("number", i + 1);
            }
        }
    }

    private void addMembers(String groupId, JsonObject request) {
        if (!request.has("GroupStudentList") || !request.get("GroupStudentList").isJsonArray()) {
            return;
        }
        for (JsonElement e : request.getAsJsonArray("GroupStudentList")) {
            JsonObject member = e.getAsJsonObject().deepCopy();
            removeMembers(null, text(member, "StudentId"));
            member.addProperty("GroupId", groupId);
            server.table("groupMembers").add(member);
        }
    }

    /** Removes the students' membership (in groupId, or in any group when groupId is null). */
    private void removeMembers(String groupId, String ids) {
        Set<String> students = new HashSet<>();
        for (String id : ids.split(",")) {
            students.add(id.trim());
        }
        JsonArray members = server.table("groupMembers");
        for (int i = members.size() - 1; i >= 0; i--) {
            JsonObject m = members.get(i).getAsJsonObject();
            if (students.contains(text(m, "StudentId")) && (groupId == null || groupId.equals(text(m, "GroupId")))) {
                members.remove(i);
            }
        }
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
