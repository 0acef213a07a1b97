// Stand-in for the app's own backend, which can't be had here. It computes nothing of the
// backend's own: each request is answered with the JSON file DATA_DIR/<request path>.json
// (404 where there is none), and each request is printed (method, path, query and form fields).
// Run: java stubs/server/BackendStub.java PORT DATA_DIR
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BackendStub {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/ serving " + data);
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(exchange.getRequestMethod() + " " + path
                + (query == null ? "" : " query: " + URLDecoder.decode(query, StandardCharsets.UTF_8))
                + (body.isEmpty() ? "" : " form: " + URLDecoder.decode(body, StandardCharsets.UTF_8)));
        Path file = data.resolve(path.replaceAll("^/+", "").replaceAll("/+$", "") + ".json").normalize();
        byte[] reply;
        int status;
        if (file.startsWith(data) && Files.isRegularFile(file)) {
            reply = Files.readAllBytes(file);
            status = 200;
        } else {
            reply = "{\"code\":404,\"msg\":\"no reply file for this path\"}".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
