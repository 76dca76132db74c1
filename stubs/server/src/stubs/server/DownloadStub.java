package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the file server's update packages: GET /app/<name> answers, for a package that a
 * record of the seed's appVersions table offers (its DownloadPath), a small body that names the
 * package; any other name is 404. It is NOT an installable APK (none can be built here); the
 * app's download service only stores what it receives, so the body shows which package was fetched.
 */
final class DownloadStub {
    private final StubServer server;

    private DownloadStub(StubServer server) {
        this.server = server;
    }

    static void register(HttpServer http, StubServer server) {
        http.createContext("/app/", new DownloadStub(server)::handle);
    }

    private boolean offered(String name) {
        for (JsonElement e : server.table("appVersions")) {
            JsonElement path = e.getAsJsonObject().get("DownloadPath");
            if (path != null && !path.isJsonNull() && path.getAsString().endsWith("/app/" + name)) {
                return true;
            }
        }
        return false;
    }

    private void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/app/".length());
        boolean found = "GET".equals(ex.getRequestMethod()) && offered(name);
        byte[] body = (found ? "stand-in update package " + name : "not found: " + name).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", found ? "application/vnd.android.package-archive" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
