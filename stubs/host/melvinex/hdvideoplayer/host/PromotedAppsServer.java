// Stand-in for the promoted-apps server: an HTTP server on 127.0.0.1 that answers every GET under
// /service with its own feed, promoted_apps.json, serves the privacy page that the feed's
// privacy_link names, and answers GET /images/NAME for each icon name that the feed lists with
// its own placeholder, icon.png (any other name gets 404). AppConfig.serviceUrl is pointed at it
// by Host, and so is the JVM's HTTP proxy, through which the feed's fixed icon host reaches it.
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
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        Set<String> icons = new HashSet<>();
        Matcher icon = Pattern.compile("\"icon\"\\s*:\\s*\"([^\"]+)\"").matcher(feed);
        while (icon.find()) {
            icons.add(icon.group(1));
        }
        byte[] png = Files.readAllBytes(Paths.get("stubs/host/icon.png"));
        server.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            if (icons.contains(name)) {
                send(exchange, "image/png", png);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return base;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        send(exchange, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
