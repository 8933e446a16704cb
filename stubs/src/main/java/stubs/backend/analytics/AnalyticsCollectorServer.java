// Stand-in for the analytics SDK's collection server (com.solraren; the real server can't be had):
// a small HTTP server (JDK com.sun.net.httpserver) that takes event batches, a JSON array of event
// objects POSTed to /events, session replay batches (a serialised SessionPayloadProto, its JSON
// description in the Batch-Header request header) POSTed to /replay, and crash reports (a
// serialised CrashProto) POSTed to /crash, and keeps them in memory in arrival order. Point the SDK
// at it by storing a project configuration whose "endpoint" is eventsUrl() and whose
// session_replay "endpoint" is replayUrl() (see CsConfiguration); crash reports go to "crash"
// beside the replay endpoint.
// It also serves the SDK's remote configuration (GET /config: the JSON a test set with
// setConfiguration, 404 while none is set) and takes its telemetry reports (POST /telemetry, one
// JSON object each); pointSdkHere() makes the SDK fetch and report here.
package stubs.backend.analytics;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AnalyticsCollectorServer implements AutoCloseable {

    public static final String EVENTS_PATH = "/events";
    public static final String REPLAY_PATH = "/replay";
    public static final String CRASH_PATH = "/crash";

    private final HttpServer server;
    private final List<String> batches = new ArrayList<>();
    private final List<byte[]> replayBatches = new ArrayList<>();
    private final List<String> replayHeaders = new ArrayList<>();
    private final List<byte[]> crashReports = new ArrayList<>();
    public static final String CONFIG_PATH = "/config";
    public static final String TELEMETRY_PATH = "/telemetry";
    /** The system property naming the SDK's server (read by com.solraren.android.sdk.SdkServerUrl). */
    public static final String URL_PROPERTY = "solraren.server.url";

    private final List<String> telemetryReports = new ArrayList<>();
    private String configuration;

    private AnalyticsCollectorServer(HttpServer server) {
        this.server = server;
        server.createContext(EVENTS_PATH, this::handleEvents);
        server.createContext(REPLAY_PATH, this::handleReplay);
        server.createContext(CRASH_PATH, this::handleCrash);
        server.createContext(CONFIG_PATH, this::handleConfig);
        server.createContext(TELEMETRY_PATH, this::handleTelemetry);
    }

    /** Starts a server on a free port of the loopback address. */
    public static AnalyticsCollectorServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the given port of the loopback address (0 for a free one). */
    public static AnalyticsCollectorServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AnalyticsCollectorServer collector = new AnalyticsCollectorServer(http);
        http.start();
        return collector;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL the SDK's configuration "endpoint" should hold. */
    public String eventsUrl() {
        return "http://127.0.0.1:" + port() + EVENTS_PATH;
    }

    /** The URL the SDK's configuration session_replay "endpoint" should hold. */
    public String replayUrl() {
        return "http://127.0.0.1:" + port() + REPLAY_PATH;
    }

    /** The session replay batches received so far (each the SessionPayloadProto bytes), oldest first. */
    public synchronized List<byte[]> replayBatches() {
        return new ArrayList<>(replayBatches);
    }

    /** The Batch-Header of each replay batch received, in the same order. */
    public synchronized List<String> replayHeaders() {
        return new ArrayList<>(replayHeaders);
    }

    /** The crash reports received so far (each the CrashProto bytes), oldest first. */
    public synchronized List<byte[]> crashReports() {
        return new ArrayList<>(crashReports);
    }

    /** The server's address, as the SDK's server property takes it. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Makes the SDK fetch its configuration from, and send its telemetry to, this server. */
    public AnalyticsCollectorServer pointSdkHere() {
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    /** The remote configuration GET /config answers (null: 404). */
    public synchronized void setConfiguration(String json) {
        configuration = json;
    }

    /** The telemetry reports received so far (each the JSON object text), oldest first. */
    public synchronized List<String> telemetryReports() {
        return new ArrayList<>(telemetryReports);
    }

    /** The batches received so far (each the JSON array text), oldest first. */
    public synchronized List<String> batches() {
        return new ArrayList<>(batches);
    }

    private void handleEvents(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"error\":\"method not allowed\"}");
                return;
            }
            String body = readAll(exchange.getRequestBody()).trim();
            // A batch is a JSON array of event objects.
            if (!body.startsWith("[") || !body.endsWith("]")) {
                reply(exchange, 400, "{\"error\":\"a batch is a JSON array\"}");
                return;
            }
            synchronized (this) {
                batches.add(body);
            }
            reply(exchange, 200, "{\"status\":\"ok\"}");
        } finally {
            exchange.close();
        }
    }

    private void handleReplay(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readProtobuf(exchange);
            if (body == null) {
                return;
            }
            String header = exchange.getRequestHeaders().getFirst("Batch-Header");
            synchronized (this) {
                replayBatches.add(body);
                replayHeaders.add(header == null ? "" : header);
            }
            reply(exchange, 200, "{\"status\":\"ok\"}");
        } finally {
            exchange.close();
        }
    }

    private void handleConfig(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"error\":\"method not allowed\"}");
                return;
            }
            String json;
            synchronized (this) {
                json = configuration;
            }
            if (json == null) {
                reply(exchange, 404, "{\"error\":\"no configuration\"}");
            } else {
                reply(exchange, 200, json);
            }
        } finally {
            exchange.close();
        }
    }

    private void handleTelemetry(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"error\":\"method not allowed\"}");
                return;
            }
            String body = readAll(exchange.getRequestBody()).trim();
            // A report is one JSON object.
            if (!body.startsWith("{") || !body.endsWith("}")) {
                reply(exchange, 400, "{\"error\":\"a report is a JSON object\"}");
                return;
            }
            synchronized (this) {
                telemetryReports.add(body);
            }
            reply(exchange, 200, "{\"status\":\"ok\"}");
        } finally {
            exchange.close();
        }
    }

    private void handleCrash(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readProtobuf(exchange);
            if (body == null) {
                return;
            }
            synchronized (this) {
                crashReports.add(body);
            }
            reply(exchange, 200, "{\"status\":\"ok\"}");
        } finally {
            exchange.close();
        }
    }

    /** The body of a POST of protobuf bytes; null (after answering) for anything else or no body. */
    private static byte[] readProtobuf(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"error\":\"method not allowed\"}");
            return null;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBytes(exchange.getRequestBody());
        if (type == null || !type.startsWith("application/x-protobuf") || body.length == 0) {
            reply(exchange, 400, "{\"error\":\"a protobuf body is expected\"}");
            return null;
        }
        return body;
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the collector from the command line: optional port argument (default 8090). */
    public static void main(String[] args) throws IOException {
        AnalyticsCollectorServer collector = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Analytics collector listening on " + collector.eventsUrl());
    }
}
