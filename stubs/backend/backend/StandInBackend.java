/*
 * Stand-in for the booking backend (the maker's server), which can't be had here. An in-process
 * HTTP server on 127.0.0.1 at the port of the app's base-URL setting. It speaks the app's envelope
 * (request and reply are {"data": AES(json)}, with the key and IV it draws at random for the run
 * and hands to the native keys stand-in through system properties) and keeps users and sessions in
 * memory, seeded from seed.json. Answers are computed from the request and the store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInBackend {

    private static final String KEY = "keys.encryptKey";
    private static final String IV = "keys.encryptKeyIV";
    private static HttpServer server;
    /** Where the profile pictures that users send are served. */
    static String pictureUrl;

    static Store store = new Store();
    private static final Map<String, JsonObject> lastRequests = new HashMap<>();

    private StandInBackend() {
    }

    /**
     * Starts the server once per run at the port of the backend's base URL; the other base URLs
     * (Google web API, HERE geocoders) are answered by the same server.
     */
    public static synchronized void start(String baseUrl, String... mapServiceUrls) throws IOException {
        if (System.getProperty(KEY) == null) {
            System.setProperty(KEY, randomText(32));
            System.setProperty(IV, randomText(16));
        }
        if (server != null) {
            return;
        }
        URI uri = URI.create(baseUrl);
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext(uri.getPath(), StandInBackend::handleBackend);
        pictureUrl = baseUrl + "profile_image/";
        server.createContext(uri.getPath() + "profile_image/", StandInBackend::handlePicture);
        for (String mapServiceUrl : mapServiceUrls) {
            server.createContext(URI.create(mapServiceUrl).getPath(), StandInBackend::handleMaps);
        }
        server.start();
    }

    /** Forgets all that runs did to the store and starts again from the seed. */
    public static synchronized void reset() {
        store = new Store();
        lastRequests.clear();
    }

    /** Changes one of the company's settings (payment gateway, radius ...) as its operator would. */
    public static synchronized void setCompanySetting(String key, String value) {
        store.company.addProperty(key, value);
    }

    /** The pushes the server sent to a device since the last call; a run hands them to the app as FCM would. */
    public static synchronized java.util.List<Map<String, String>> takePushes(String deviceToken) {
        java.util.List<Map<String, String>> waiting = store.dispatch.pushes.remove(deviceToken);
        return waiting == null ? new java.util.ArrayList<>() : waiting;
    }

    /** What the app last sent to an endpoint, as the server read it, so a run can check what left the device. */
    public static synchronized JsonObject lastRequest(String endpoint) {
        return lastRequests.get(endpoint);
    }

    private static void handleBackend(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String reply;
        try {
            JsonObject envelope = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            JsonObject request = JsonParser.parseString(cipher(Cipher.DECRYPT_MODE, envelope.get("data").getAsString())).getAsJsonObject();
            synchronized (StandInBackend.class) {
                lastRequests.put(endpoint, request);
            }
            JsonObject answer = store.answer(endpoint, request);
            if (answer == null) {
                send(exchange, 404, "{}");
                return;
            }
            JsonObject out = new JsonObject();
            out.addProperty("data", cipher(Cipher.ENCRYPT_MODE, answer.toString()));
            reply = out.toString();
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 400, "{}");
            return;
        }
        send(exchange, 200, reply);
    }

    private static void handlePicture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] picture;
        synchronized (StandInBackend.class) {
            picture = store.pictures.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (picture == null) {
            send(exchange, 404, "{}");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, picture.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(picture);
        }
    }

    private static void handleMaps(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        JsonObject answer;
        synchronized (StandInBackend.class) {
            answer = store.geo.answer(exchange.getRequestURI().getPath(), query);
        }
        send(exchange, answer == null ? 404 : 200, answer == null ? "{}" : answer.toString());
    }

    static String cipher(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(System.getProperty(KEY).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(System.getProperty(IV).getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }

    static JsonObject seed() {
        try (InputStreamReader reader = new InputStreamReader(StandInBackend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomText(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        SecureRandom random = new SecureRandom();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(letters.charAt(random.nextInt(letters.length())));
        }
        return text.toString();
    }

}
