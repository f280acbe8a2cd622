// Stand-in for the promoted-apps server: an HTTP server on 127.0.0.1 that answers every GET under
// /service with its own feed, promoted_apps.json, and serves the privacy page that the feed's
// privacy_link names. AppConfig.serviceUrl is pointed at it by Host.
package melvinex.hdvideoplayer.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PromotedAppsServer {

    static final String PRIVACY_PAGE =
            "<html><body><h1>Privacy policy</h1><p>No personal data is collected.</p></body></html>";

    /**
     * Starts the server on a free port and returns its base address, such as
     * http://127.0.0.1:40123.
     */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String feed = new String(Files.readAllBytes(Paths.get("stubs/host/promoted_apps.json")),
                StandardCharsets.UTF_8).replace("{server}", base);
        server.createContext("/service", exchange -> send(exchange, "application/json", feed));
        server.createContext("/privacy", exchange -> send(exchange, "text/html", PRIVACY_PAGE));
        server.start();
        return base;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
