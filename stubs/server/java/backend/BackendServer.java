/*
 * Stand-in for the app's REST backend and for Google's web services (Places autocomplete and text
 * search, reverse geocoding), which can't be had here. A small HTTP server on a free loopback port
 * with its own in-memory store seeded from seed.json: the app's Retrofit base URL points at
 * baseUrl(), and the Google URLs at mapsUrl(). Each OTP it draws is printed, as the SMS would bring
 * it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    private final HttpServer server;
    private final Store store;
    private final Api api;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.api = new Api(store);
    }

    /** Starts the server on a free loopback port (127.0.0.1) with a fresh store from the seed file. */
    public static BackendServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            BackendServer backend = new BackendServer(http, new Store());
            backend.store.baseUrl = backend.baseUrl();
            http.createContext("/", backend::handle);
            http.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("The backend stand-in could not start", e);
        }
    }

    /** The app's Retrofit base URL: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Used by the app in place of "https://maps.googleapis.com/". */
    public String mapsUrl() {
        return baseUrl();
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last sent to that number, as the SMS would bring it; null if none was sent. */
    public String lastOtp(String phone) {
        synchronized (store) {
            return store.lastOtps.get(phone);
        }
    }

    /** The version that versioncheckApi holds; older app versions are told to update (forced or not). */
    public void setLatestVersion(String version, boolean force) {
        synchronized (store) {
            store.latestVersion = version;
            store.forceUpdate = force;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start();
        System.out.println("Backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            JsonObject request = new JsonObject();
            addQuery(request, exchange.getRequestURI().getRawQuery());
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("uploads/")) {
                byte[] image;
                synchronized (store) {
                    image = store.uploads.get(path);
                }
                if (image == null)
                    sendJson(exchange, 404, Api.fail("Not found"));
                else
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image);
                return;
            }
            if (path.startsWith("offers/")) {
                sendOfferPage(exchange, path.substring("offers/".length()));
                return;
            }
            Function<JsonObject, JsonObject> endpoint = null;
            JsonObject reply;
            // The three Google routes read only the query string and never look at its key
            // parameter, so any key or none is accepted; the real Maps web services answer
            // REQUEST_DENIED when no valid key is sent.
            switch (path) {
                case "maps/api/geocode/json":
                    endpoint = r -> {
                        String[] point = Api.s(r, "latlng").split(",");
                        try {
                            return store.geo.geocode(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()));
                        } catch (RuntimeException e) {
                            JsonObject o = new JsonObject();
                            o.add("results", new com.google.gson.JsonArray());
                            o.addProperty("status", "INVALID_REQUEST");
                            return o;
                        }
                    };
                    break;
                case "maps/api/place/autocomplete/json":
                    endpoint = r -> store.geo.autocomplete(Api.s(r, "input"));
                    break;
                case "maps/api/place/textsearch/json":
                    endpoint = r -> store.geo.textSearch(Api.s(r, "query"));
                    break;
                default:
                    endpoint = api.endpoints.get(path);
                    readBody(exchange, request);
            }
            if (endpoint == null) {
                sendJson(exchange, 404, Api.fail("No such endpoint: " + path));
                return;
            }
            synchronized (store) {
                reply = endpoint.apply(request);
            }
            sendJson(exchange, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, Api.fail("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private static void addQuery(JsonObject into, String query) {
        if (query == null || query.isEmpty())
            return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(key, value);
        }
    }

    /** Reads a JSON object body, or a form-encoded one, into the request. */
    private static void readBody(HttpExchange exchange, JsonObject into) throws IOException {
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String body = new String(bytes, StandardCharsets.UTF_8).trim();
        if (body.isEmpty())
            return;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            addQuery(into, body);
            return;
        }
        JsonElement json = JsonParser.parseString(body);
        if (json.isJsonObject())
            for (String key : json.getAsJsonObject().keySet())
                into.add(key, json.getAsJsonObject().get(key));
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The page that a banner opens: its offer's name and terms. */
    private void sendOfferPage(HttpExchange exchange, String code) throws IOException {
        JsonObject offer;
        synchronized (store) {
            offer = store.offerByCode(code);
        }
        if (offer == null) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body><p>This offer has ended.</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><title>" + escape(offer.get("promoname").getAsString()) + "</title></head><body>"
                + "<h1>" + escape(offer.get("promoname").getAsString()) + "</h1>"
                + "<p>" + escape(offer.get("details").getAsString()) + "</p>"
                + "<p>Use code <b>" + escape(offer.get("code").getAsString()) + "</b> at checkout. Valid until "
                + escape(offer.get("enddate").getAsString()) + ".</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A small solid PNG whose colour follows from the path, so different pictures look different. */
    static byte[] png(String path) {
        int rgb = path.hashCode() & 0xffffff | 0x404040;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished())
            compressed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
