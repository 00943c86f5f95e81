/*
 * Each request body, if any, is parsed as JSON and the URL query pairs are written over it, so a
 * query key replaces a body key of the same name. The merged "mode" then picks either the XMLTV
 * text or a JSON answer, and send writes it with a length header. Any RuntimeException while
 * answering becomes a 500 reply carrying the exception text.
 */
package panel;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the IPTV provider's panel API, which can't be had: a small HTTP server on
 * 127.0.0.1 that answers the app's requests (POSTed JSON with a "mode") from its own data file,
 * stubs/panel/panel-data.json. Each answer is computed from the request and the data: by
 * category, by search text, by series id. The EPG is served as XMLTV (gzip when asked) on
 * GET ?mode=epg. Activation and login ("active", "login") are the app's licence check and are
 * always refused with an error status and a message.
 */
public final class PanelServer {

    /** Default data file, relative to the project's root (the test and start working dir). */
    public static final String DATA_FILE = "stubs/panel/panel-data.json";

    private static final ObjectMapper JSON = new ObjectMapper();

    public final HttpServer server;
    public final JsonNode data;

    private PanelServer(HttpServer server, JsonNode data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on 127.0.0.1 at the given port (0 = ephemeral). */
    public static PanelServer start(int port) throws IOException {
        JsonNode data = JSON.readTree(new File(System.getProperty("panel.data", DATA_FILE)));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PanelServer panel = new PanelServer(http, data);
        http.createContext("/", panel::handle);
        http.start();
        return panel;
    }

    /** The API URL to give the app through the system property panel.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            JsonNode request = JSON.createObjectNode();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0) {
                request = JSON.readTree(body);
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    ((ObjectNode) request).put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            String mode = request.path("mode").asText();
            if ("epg".equals(mode)) {
                String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
                send(exchange, "application/xml", xmltv(), accept != null && accept.contains("gzip"));
            } else {
                send(exchange, "application/json", JSON.writeValueAsString(answer(mode, request)), false);
            }
        } catch (RuntimeException e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, msg.length);
            exchange.getResponseBody().write(msg);
        } finally {
            exchange.close();
        }
    }

    /** The JSON answer for one mode. */
    JsonNode answer(String mode, JsonNode request) {
        switch (mode) {
            case "active":
            case "login":
                // The licence check: this stand-in grants no subscription.
                ObjectNode refusal = JSON.createObjectNode();
                refusal.put("status", 0);
                refusal.put("message", "active".equals(mode)
                        ? "Activation refused: this code is not active on the panel"
                        : "Login refused: unknown username or password");
                return refusal;
            case "packages":
                return data.path("liveCategories");
            case "channels":
                return data.path("channels");
            case "movie_categories":
                return data.path("movieCategories");
            case "movies_list":
                return byCategory(data.path("movies"), request.path("catid").asText());
            case "search_movies":
                return bySearch(data.path("movies"), request.path("search").asText());
            case "series_categories":
                return data.path("seriesCategories");
            case "series_list":
                return byCategory(data.path("series"), request.path("catid").asText());
            case "search_series":
                return bySearch(data.path("series"), request.path("search").asText());
            case "series_info":
                return data.path("seriesInfo").path(request.path("series_id").asText());
            default:
                ObjectNode error = JSON.createObjectNode();
                error.put("status", 0);
                error.put("message", "Unknown mode: " + mode);
                return error;
        }
    }

    /**
     * Compares as text, so an item without categoryId matches only an empty or missing catid; with
     * no matches the answer is an empty array.
     */
    private static ArrayNode byCategory(JsonNode items, String categoryId) {
        ArrayNode out = JSON.createArrayNode();
        for (JsonNode item : items) {
            if (item.path("categoryId").asText().equals(categoryId)) {
                out.add(item);
            }
        }
        return out;
    }

    private static ArrayNode bySearch(JsonNode items, String text) {
        ArrayNode out = JSON.createArrayNode();
        // An empty search text is contained in every name, so it returns all items.
        String needle = text.toLowerCase(Locale.ROOT);
        for (JsonNode item : items) {
            if (item.path("name").asText().toLowerCase(Locale.ROOT).contains(needle)) {
                out.add(item);
            }
        }
        return out;
    }

    /** XMLTV for the channels; programme times are offsets from the start of the current hour. */
    String xmltv() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Floors the clock to the whole hour: 10:47:12 UTC becomes 10:00:00, so a programme with
        // startMinute 90 starts at 11:30 UTC.
        long hour = System.currentTimeMillis() / 3_600_000L * 3_600_000L;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonNode channel : data.path("channels")) {
            xml.append("  <channel id=\"").append(escape(channel.path("epgChannelId").asText())).append("\">")
                    .append("<display-name>").append(escape(channel.path("name").asText())).append("</display-name>")
                    .append("<icon src=\"").append(escape(channel.path("streamIcon").asText())).append("\"/></channel>\n");
        }
        for (JsonNode p : data.path("programmes")) {
            long start = hour + p.path("startMinute").asLong() * 60_000L;
            long stop = start + p.path("minutes").asLong() * 60_000L;
            xml.append("  <programme start=\"").append(format.format(new Date(start)))
                    .append("\" stop=\"").append(format.format(new Date(stop)))
                    .append("\" channel=\"").append(escape(p.path("channel").asText())).append("\">")
                    .append("<title>").append(escape(p.path("title").asText())).append("</title>")
                    .append("<desc>").append(escape(p.path("desc").asText())).append("</desc></programme>\n");
        }
        return xml.append("</tv>\n").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, String type, String text, boolean gzip) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (gzip) {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(packed)) {
                out.write(bytes);
            }
            bytes = packed.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
