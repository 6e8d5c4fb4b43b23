/*
 * Stand-in for the app's game server, which is not rebuilt. It answers the app's endpoints on
 * 127.0.0.1 with the JSON shapes that the app's retrofit classes parse. Its state lives in memory,
 * seeded from the data files in stubs/server/data, and every answer is worked out from that state
 * and the request.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A small HTTP server. POST bodies are form-encoded, or multipart for the uploads; each path is
 * routed to the endpoint registered for it. GET requests under /files/ are served from
 * data/files. Strings in the answers that start with "{server}/" get the server's own URL in
 * place of that prefix, so the data files can name images and sounds without knowing the port.
 */
public class StubServer {

    /** The data folder; the system property "zabanbaaz.server.data" names another one. */
    public static final String DATA_PROPERTY = "zabanbaaz.server.data";

    /** Every endpoint group, one line per area. */
    private static final List<Consumer<StubServer>> AREAS = Arrays.asList(
            StartEndpoints::register,
            LevelEndpoints::register,
            StoreEndpoints::register,
            HomeEndpoints::register,
            LibraryEndpoints::register,
            MusicEndpoints::register,
            RewardEndpoints::register,
            TalkingEndpoints::register,
            TwoPlayerEndpoints::register,
            RankingEndpoints::register,
            TournamentEndpoints::register,
            ChatEndpoints::register,
            SocialEndpoints::register
    );

    /** One endpoint: builds the answer, which is written as JSON. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A POST request: its path, its text fields and its uploaded files. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String field(String name) {
            return fields.get(name);
        }

        public long longField(String name) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value.trim());
        }

        public int intField(String name) {
            return (int) longField(name);
        }

        public boolean boolField(String name) {
            String value = fields.get(name);
            return "true".equals(value) || "1".equals(value);
        }
    }

    /** One uploaded file of a multipart request. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private final HttpServer http;
    private final State state;
    private final File filesDir;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();

    private StubServer(HttpServer http, State state, File filesDir) {
        this.http = http;
        this.state = state;
        this.filesDir = filesDir;
    }

    /** Starts a server on 127.0.0.1 at the given port; 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        File dataDir = new File(System.getProperty(DATA_PROPERTY, "stubs/server/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, State.load(dataDir), new File(dataDir, "files"));
        for (Consumer<StubServer> area : AREAS) {
            area.accept(server);
        }
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    /** Registers the endpoint for a path, given without its leading slash. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at, with its closing slash. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    /** The verification code last sent by "SMS" to this number, as the app sent it (+98...). */
    public String codeFor(String mobile) {
        synchronized (state) {
            return state.codes.get(mobile);
        }
    }

    /** The text of the last "SMS" sent to this number: the code and the app's signature hash. */
    public String smsFor(String mobile) {
        synchronized (state) {
            return state.sms.get(mobile);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The reply most endpoints give: error and message. */
    public static JsonObject result(boolean error, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("error", error);
        result.addProperty("message", message);
        return result;
    }

    /** Success, with the user's coin and diamond balance. */
    static JsonObject balance(JsonObject user, String message) {
        JsonObject reply = result(false, message);
        reply.addProperty("coin", user.get("coin").getAsLong());
        reply.addProperty("diamond", user.get("diamond").getAsLong());
        return reply;
    }

    /** The owner's array under key, made empty when it has none yet. */
    static JsonArray array(JsonObject owner, String key) {
        if (!owner.has(key)) {
            owner.add(key, new JsonArray());
        }
        return owner.getAsJsonArray(key);
    }

    static void add(JsonObject user, String key, long amount) {
        user.addProperty(key, (user.has(key) ? user.get(key).getAsLong() : 0) + amount);
    }

    /** A number from the game's settings, 0 when it is not set. */
    static int setting(State state, String key) {
        return state.gameData.has(key) ? state.gameData.get(key).getAsInt() : 0;
    }

    /** One of the seed files in the data folder. */
    static JsonObject data(String name) {
        File file = new File(System.getProperty(DATA_PROPERTY, "stubs/server/data"), name);
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] upload;
                synchronized (state) {
                    upload = state.uploads.get(path);
                }
                if (upload != null) {
                    send(exchange, 200, contentType(path), upload);
                    return;
                }
                File file = new File(filesDir, path.startsWith("files/") ? path.substring(6) : "");
                if (path.startsWith("files/") && !path.contains("..") && file.isFile()) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                System.err.println("stub server: no endpoint " + path);
                sendJson(exchange, 404, result(true, "no endpoint " + path));
                return;
            }
            Request request = new Request(path);
            parseBody(exchange, request);
            Object answer;
            synchronized (state) {
                answer = endpoint.handle(request);
            }
            sendJson(exchange, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, result(true, String.valueOf(e)));
        }
    }

    private void sendJson(HttpExchange exchange, int status, Object answer) throws IOException {
        String json = gson.toJson(answer).replace("\"{server}/", "\"" + url());
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null && name.endsWith(".mp3")) {
            type = "audio/mpeg";
        }
        return type == null ? "application/octet-stream" : type;
    }

    private static void parseBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.fields.put(name, value);
        }
    }

    /** Splits a multipart body at its boundary lines; a part with a filename is an upload. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                request.files.put(name, new Upload(fileName, content));
            } else {
                request.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerParam(String headers, String param) {
        int at = headers.indexOf("; " + param + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + param.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Runs the server until the process is killed. args[0] is the port, 8080 when absent. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
        Thread.currentThread().join();
    }
}
