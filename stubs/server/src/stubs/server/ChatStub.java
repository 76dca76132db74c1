/*
 * Serves both contexts from one in-memory instance: handle parses the JSON body, then answers
 * v1/responses as a stream of records and every threads path as a single JSON object, always with
 * HTTP status 200 and any error carried in the body. The sessions, owners and messages maps share
 * the session id as their key, and session ids and message ids draw on one nextId counter. Every
 * change to these happens while synchronized on the instance, and none of it is kept past the life
 * of the process.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AI chat service (a language-model service that can't be had here). It keeps
 * each user's sessions and their messages for real, but its reply is NOT written by a model: it is
 * made from the user's own message (quoted back with its length), streamed in small parts as the
 * app's reader expects — one JSON record (the app's MediaItem: caption, cover{type,text}, url) per
 * line, each followed by an empty line. Paths: v1/threads, v1/threads/messages, v1/threads/create
 * (create, or rename when the body carries a sessionId), v1/threads/delete, v1/responses.
 * Bodies use the JSON shape of app.chat.model (field names as declared there).
 */
final class ChatStub {
    private static final Gson GSON = new Gson();

    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final Map<String, String> owners = new LinkedHashMap<>();
    /** Each session's messages (Chunk records), oldest first. */
    private final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    private int nextId = 1;

    static void register(HttpServer http) {
        ChatStub chat = new ChatStub();
        http.createContext("/v1/threads", chat::handle);
        http.createContext("/v1/responses", chat::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject request;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        if (path.equals("/v1/responses")) {
            respond(ex, request);
            return;
        }
        JsonObject reply;
        synchronized (this) {
            switch (path) {
                case "/v1/threads":
                    reply = list(text(request, "name"));
                    break;
                case "/v1/threads/messages":
                    reply = history(text(request, "suffix"), text(request, "label"), request.has("pageSize") ? request.get("pageSize").getAsInt() : 100);
                    break;
                case "/v1/threads/create":
                    reply = text(request, "sessionId") != null ? rename(request) : create(request);
                    break;
                case "/v1/threads/delete":
                    reply = delete(text(request, "name"), text(request, "prefix"));
                    break;
                default:
                    reply = info(404, "未知接口: " + path);
            }
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject list(String userId) {
        if (userId == null) {
            return info(401, "登录已失效，请重新登录");
        }
        JsonArray mine = new JsonArray();
        for (Map.Entry<String, JsonObject> e : sessions.entrySet()) {
            if (userId.equals(owners.get(e.getKey()))) {
                mine.add(e.getValue().deepCopy());
            }
        }
        JsonObject reply = info(0, null);
        reply.add("sessions", mine);
        return reply;
    }

    /** Newest first; with lastId, the messages older than that one. */
    private JsonObject history(String sessionId, String lastId, int pageSize) {
        List<JsonObject> list = messages.get(sessionId);
        if (list == null) {
            return info(404, "会话不存在");
        }
        JsonArray chunks = new JsonArray();
        boolean started = lastId == null;
        for (int i = list.size() - 1; i >= 0 && chunks.size() < pageSize; i--) {
            JsonObject m = list.get(i);
            if (started) {
                chunks.add(m.deepCopy());
            } else if (lastId.equals(text(m, "title"))) {
                started = true;
            }
        }
        JsonObject reply = info(0, null);
        reply.add("chunks", chunks);
        return reply;
    }

    /** Body: LoginContext — the session name travels in "token", the user in "profile". */
    private JsonObject create(JsonObject request) {
        JsonObject profile = request.has("profile") && request.get("profile").isJsonObject() ? request.getAsJsonObject("profile") : new JsonObject();
        String userId = text(profile, "userId");
        if (userId == null) {
            return info(401, "登录已失效，请重新登录");
        }
        String id = "session-" + nextId++;
        JsonObject session = info(0, null);
        session.addProperty("sessionId", id);
        session.add("author", author(text(request, "token")));
        sessions.put(id, session);
        owners.put(id, userId);
        messages.put(id, new ArrayList<>());
        return session.deepCopy();
    }

    /** Body: AiSession — sessionId and the new author.name. */
    private JsonObject rename(JsonObject request) {
        JsonObject session = sessions.get(text(request, "sessionId"));
        if (session == null) {
            return info(404, "会话不存在");
        }
        JsonObject author = request.has("author") && request.get("author").isJsonObject() ? request.getAsJsonObject("author") : new JsonObject();
        session.add("author", author(text(author, "name")));
        return session.deepCopy();
    }

    private JsonObject delete(String userId, String sessionId) {
        if (userId == null) {
            return info(401, "登录已失效，请重新登录");
        }
        if (sessionId == null || !userId.equals(owners.get(sessionId))) {
            return info(404, "会话不存在");
        }
        sessions.remove(sessionId);
        owners.remove(sessionId);
        messages.remove(sessionId);
        JsonObject reply = info(0, null);
        reply.addProperty("sessionId", sessionId);
        return reply;
    }

    /** Body: RequestContext — text in "title", session in "remark", web search in holder.value. */
    private void respond(HttpExchange ex, JsonObject request) throws IOException {
        JsonObject params = request.has("params") && request.get("params").isJsonObject() ? request.getAsJsonObject("params") : new JsonObject();
        JsonObject holder = request.has("holder") && request.get("holder").isJsonObject() ? request.getAsJsonObject("holder") : new JsonObject();
        String text = text(request, "title");
        String sessionId = text(request, "remark");
        List<JsonObject> records = new ArrayList<>();
        synchronized (this) {
            if (text(params, "userId") == null) {
                records.add(info(401, "登录已失效，请重新登录"));
            } else if (sessionId == null || !messages.containsKey(sessionId)) {
                records.add(record("error", "请先选择或创建会话", null, null));
            } else if (text == null || text.isBlank()) {
                records.add(record("error", "消息内容不能为空", null, null));
            } else {
                String answer = "收到你的消息：「" + text + "」，共 " + text.codePointCount(0, text.length()) + " 个字。"
                        + (holder.has("value") && holder.get("value").getAsInt() == 1 ? "\n\n（本地替代服务不能联网搜索，此回复按你的消息生成。）" : "\n\n（本地替代服务按你的消息生成此回复。）");
                List<JsonObject> list = messages.get(sessionId);
                list.add(chunk("msg-" + nextId++, "user", text));
                String replyId = "msg-" + nextId++;
                list.add(chunk(replyId, "assistant", answer));
                for (int i = 0, end; i < answer.length(); i = end) {
                    end = answer.offsetByCodePoints(i, Math.min(8, answer.codePointCount(i, answer.length())));
                    records.add(record("response.content_part.added", null, answer.substring(i, end), replyId));
                }
                records.add(record("response.output_item.done", null, null, replyId));
                records.add(record("response.completed", null, null, replyId));
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (JsonObject r : records) {
                os.write((GSON.toJson(r) + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        }
    }

    private static JsonObject record(String caption, String title, String part, String id) {
        JsonObject r = info(0, title);
        r.addProperty("caption", caption);
        if (part != null) {
            JsonObject cover = new JsonObject();
            cover.addProperty("type", "output_text");
            cover.addProperty("text", part);
            r.add("cover", cover);
        }
        r.addProperty("url", id);
        return r;
    }

    private static JsonObject chunk(String id, String role, String text) {
        JsonObject value = new JsonObject();
        value.addProperty("value", text);
        JsonObject content = new JsonObject();
        content.add("text", value);
        content.addProperty("type", "text");
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject chunk = new JsonObject();
        chunk.addProperty("title", id);
        chunk.addProperty("summary", role);
        chunk.add("contents", contents);
        return chunk;
    }

    private static JsonObject author(String name) {
        JsonObject author = new JsonObject();
        author.addProperty("name", name);
        return author;
    }

    private static JsonObject info(int code, String title) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        if (title != null) {
            r.addProperty("title", title);
        }
        return r;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }
}
