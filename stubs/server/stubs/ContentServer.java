// Stand-in for the app's content server: answers GetThumbBacks.php with the images in stubs/content
// and serves those images, on the host the request named. Tests and the start run it in-process;
// stubs/hosts points content.example at this machine.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {
    public static final File FOLDER = new File("stubs/content");
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/LogoMakerData/LogoMakerPhpFiles/GetThumbBacks.php", ContentServer::list);
        server.createContext("/content/", ContentServer::image);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void list(HttpExchange exchange) throws IOException {
        String[] names = FOLDER.list();
        Arrays.sort(names);
        StringBuilder data = new StringBuilder();
        for (String name : names) {
            data.append(data.length() == 0 ? "" : ",").append("{\"back\":\"http://")
                    .append(exchange.getRequestHeaders().getFirst("Host")).append("/content/").append(name).append("\"}");
        }
        send(exchange, 200, ("{\"success\":1,\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        File file = new File(FOLDER, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
