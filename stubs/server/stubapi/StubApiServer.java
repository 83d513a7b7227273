package stubapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in for the app's PHP API, whose host can't be had here. It serves GET
 * Disha_TV/{banners,channels,aboutus,data2,Social}.php from stubs/server/api-data.json as
 * {"info": [the endpoint's rows whose vid is the request's vid]}; for data2.php the vid is a
 * channel's cid. A schedule row's "day" becomes its "date", dd.MM.yyyy, counted from today.
 * Any other path answers 404. Run from the project root; main takes the port.
 */
public class StubApiServer {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    public static HttpServer start(int port) throws IOException {
        JsonObject data = new Gson().fromJson(
                new String(Files.readAllBytes(Paths.get("stubs/server/api-data.json")), StandardCharsets.UTF_8), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JsonArray rows = path.startsWith("/Disha_TV/") ? data.getAsJsonArray(path.substring(10)) : null;
            if (rows == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String query = exchange.getRequestURI().getQuery();
            String vid = query != null && query.startsWith("vid=") ? query.substring(4) : null;
            JsonArray info = new JsonArray();
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject().deepCopy();
                if (row.remove("vid").getAsString().equals(vid)) {
                    if (row.has("day")) {
                        row.addProperty("date", LocalDate.now().plusDays(row.remove("day").getAsInt()).format(DAY));
                    }
                    info.add(row);
                }
            }
            JsonObject body = new JsonObject();
            body.add("info", info);
            send(exchange, body.toString());
        });
        server.start();
        return server;
    }

    /** Answers 200 with the JSON text. */
    public static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stub API at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
