// Stands in for the feedback survey server (the REST API under /mobilesurveysdk/api that the
// survey SDK in com/brabelia/mobilesdk calls), which can't be had here. Real logic on small data
// held in memory: client credentials and issued tokens, trigger programs with their scenario
// scripts and counters, survey packages, contact-frequency checks, uploaded respondents and
// journey logs. Tests start it on a free port with start() and point the SDK at baseUrl().
package stubs.backend.survey;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SurveyBackend {
    public static final String API = "/mobilesurveysdk/api";
    /** Tokens live this long (seconds), as reported in expiresIn. */
    public static final int TOKEN_LIFETIME_SECONDS = 3600;
    /** The system property the SDK reads for its servers' host (com.brabelia.mobilesdk.SurveyServerUrl). */
    public static final String URL_PROPERTY = "brabelia.server.url";
    /** The port main() uses when none is given, and the SDK's default survey server address. */
    public static final int DEFAULT_PORT = 8090;

    /** One trigger program: its published version and scenario scripts by scenario id. */
    public static final class Program {
        public final long publishedVersion;
        public final Map<Long, String> scenarios;

        public Program(long publishedVersion, Map<Long, String> scenarios) {
            this.publishedVersion = publishedVersion;
            this.scenarios = new LinkedHashMap<>(scenarios);
        }
    }

    /** Completed-survey counts of one scenario for one survey. */
    public static final class Counter {
        public final long scenarioId;
        public final String surveyId;
        public long completesCurrentHour;
        public long completesCurrentDay;
        public long completesCurrentWeek;
        public long completesTotal;

        public Counter(long scenarioId, String surveyId) {
            this.scenarioId = scenarioId;
            this.surveyId = surveyId;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, String> clients = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Program> programs = new ConcurrentHashMap<>();
    private final Map<String, List<Counter>> counters = new ConcurrentHashMap<>();
    private final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    private final Map<String, Integer> packageVersions = new ConcurrentHashMap<>();
    private final Map<String, Long> lastContact = new ConcurrentHashMap<>();
    // Uploads by the id in the path (the SDK sends a survey's finished respondents under its id).
    private final Map<String, List<Map<String, Object>>> respondents = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> journeyRecords = new ConcurrentHashMap<>();
    private volatile long contactWindowMillis = 24L * 60 * 60 * 1000;

    private HttpServer server;

    /** Starts the server on a free local port. */
    public static SurveyBackend start() throws IOException {
        return start(0);
    }

    /** Starts the server on the given local port (0 picks a free one). */
    public static SurveyBackend start(int port) throws IOException {
        SurveyBackend backend = new SurveyBackend();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext(API, backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The host to register with the SDK (BrabeliaServer.configure takes it as the host). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Sets the system property that points the SDK's servers at this backend; servers configured
     * after this (BrabeliaServer.configureUK, ...) get its address as their host.
     */
    public SurveyBackend pointSdkHere() {
        System.setProperty(URL_PROPERTY, baseUrl());
        return this;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        SurveyBackend backend = start(port);
        System.out.println("Survey backend replacement listening on " + backend.baseUrl());
    }

    public String runtimeUrl() {
        return baseUrl() + API + "/runtime/";
    }

    // ---- data the tests put in ----

    public void addClient(String clientId, String clientSecret) {
        clients.put(clientId, clientSecret);
    }

    public void putProgram(String programKey, Program program) {
        programs.put(programKey, program);
    }

    public void putCounters(String programKey, List<Counter> list) {
        counters.put(programKey, new ArrayList<>(list));
    }

    public void putPackage(String surveyId, byte[] zip) {
        putPackage(surveyId, 1, zip);
    }

    /** A survey package (zip holding configs.json and the survey files) of the given version. */
    public void putPackage(String surveyId, int version, byte[] zip) {
        packages.put(surveyId, zip);
        packageVersions.put(surveyId, version);
    }

    /** How long after a survey the same contact is refused another one of the same project. */
    public void setContactWindowMillis(long millis) {
        contactWindowMillis = millis;
    }

    // ---- what the SDK sent ----

    /** The respondents uploaded under an id, oldest first. */
    public List<Map<String, Object>> uploadedRespondents(String id) {
        List<Map<String, Object>> list = respondents.get(id);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    public List<Object> journeyRecords(long hubId, String table) {
        List<Object> list = journeyRecords.get(hubId + "/" + table);
        return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
    }

    // ---- routing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(API.length()).replaceAll("/+", "/");
            String method = exchange.getRequestMethod();
            String[] parts = path.split("/");
            if (method.equals("POST") && path.equals("/auth/code")) {
                authCode(exchange);
            } else if (method.equals("GET") && path.equals("/configs")) {
                JsonObject body = new JsonObject();
                body.addProperty("dfRuntimeUrl", runtimeUrl());
                send(exchange, 200, body);
            } else if (method.equals("GET") && path.equals("/runtime/sdk-loader")) {
                loader(exchange, query(exchange).get("programKey"));
            } else if (method.equals("GET") && path.equals("/runtime/loader/test/program")) {
                program(exchange, query(exchange).get("programKey"));
            } else if (method.equals("GET") && parts.length == 4 && path.startsWith("/runtime/programs/")) {
                program(exchange, parts[3]);
            } else if (method.equals("GET") && parts.length == 5 && path.startsWith("/runtime/programs/") && parts[4].equals("counters")) {
                send(exchange, 200, counters.getOrDefault(parts[3], Collections.emptyList()));
            } else if (method.equals("GET") && parts.length == 5 && path.startsWith("/runtime/programs/") && parts[4].equals("cfr")) {
                cfr(exchange);
            } else if (method.equals("GET") && parts.length == 3 && parts[1].equals("websurvey")) {
                if (authorized(exchange)) webSurvey(exchange, parts[2]);
            } else if (method.equals("POST") && parts.length == 3 && parts[1].equals("websurvey")) {
                webSurveyAnswer(exchange, parts[2]);
            } else if (method.equals("GET") && parts.length == 3 && parts[1].equals("packages")) {
                if (authorized(exchange)) downloadPackage(exchange, parts[2]);
            } else if (method.equals("POST") && parts.length == 5 && parts[1].equals("hubs") && parts[3].equals("customData")) {
                if (authorized(exchange)) journeyLogs(exchange, parts[2], parts[4]);
            } else if (method.equals("POST") && parts.length == 3 && parts[1].equals("respondents")) {
                if (authorized(exchange)) respondent(exchange, parts[2]);
            } else {
                sendError(exchange, 404, "No such endpoint: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 400, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void authCode(HttpExchange exchange) throws IOException {
        JsonObject body = gson.fromJson(readBody(exchange), JsonObject.class);
        String clientId = body != null && body.has("clientId") ? body.get("clientId").getAsString() : null;
        String secret = body != null && body.has("clientSecret") ? body.get("clientSecret").getAsString() : null;
        if (clientId == null || secret == null || !secret.equals(clients.get(clientId))) {
            sendError(exchange, 401, "Invalid client credentials");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000L);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("expiresIn", TOKEN_LIFETIME_SECONDS);
        out.addProperty("tokenType", "Bearer");
        out.addProperty("dfRuntimeUrl", runtimeUrl());
        send(exchange, 200, out);
    }

    private boolean authorized(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? null : header.replaceFirst("^Bearer ", "");
        Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            sendError(exchange, 401, "Missing or expired access token");
            return false;
        }
        return true;
    }

    private void loader(HttpExchange exchange, String programKey) throws IOException {
        Program program = programKey == null ? null : programs.get(programKey);
        if (program == null) {
            sendError(exchange, 404, "Unknown program: " + programKey);
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("programUrl", runtimeUrl() + "programs/" + programKey);
        out.addProperty("programVersion", program.publishedVersion);
        send(exchange, 200, out);
    }

    private void program(HttpExchange exchange, String programKey) throws IOException {
        Program program = programKey == null ? null : programs.get(programKey);
        if (program == null) {
            sendError(exchange, 404, "Unknown program: " + programKey);
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("publishedVersion", program.publishedVersion);
        out.put("countersUrl", runtimeUrl() + "programs/" + programKey + "/counters");
        out.put("cfrUrl", runtimeUrl() + "programs/" + programKey + "/cfr");
        List<Map<String, Object>> scenarios = new ArrayList<>();
        for (Map.Entry<Long, String> e : program.scenarios.entrySet()) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", e.getKey());
            s.put("script", e.getValue());
            scenarios.add(s);
        }
        out.put("scenarios", scenarios);
        send(exchange, 200, out);
    }

    /**
     * Contact frequency: a contact who was surveyed for a project within the contact window is
     * refused ("blocked"); otherwise the survey is allowed and the contact time recorded.
     */
    private void cfr(HttpExchange exchange) throws IOException {
        if (exchange.getRequestHeaders().getFirst("X-ClientId") == null) {
            sendError(exchange, 401, "Missing X-ClientId");
            return;
        }
        Map<String, String> q = query(exchange);
        String projectId = q.get("projectId");
        String contactId = q.get("contactId");
        if (projectId == null || contactId == null) {
            sendError(exchange, 400, "projectId and contactId are required");
            return;
        }
        String key = projectId + "/" + contactId;
        long now = System.currentTimeMillis();
        Long last = lastContact.get(key);
        boolean allowed = last == null || now - last >= contactWindowMillis;
        if (allowed) lastContact.put(key, now);
        JsonObject out = new JsonObject();
        out.addProperty("status", allowed ? "allowed" : "blocked");
        send(exchange, 200, out);
    }

    private void downloadPackage(HttpExchange exchange, String surveyId) throws IOException {
        byte[] zip = packages.get(surveyId);
        if (zip == null) {
            sendError(exchange, 404, "Unknown survey: " + surveyId);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        // The SDK reads the package version from the file name: pkg_{surveyId}_v{version}.zip
        exchange.getResponseHeaders().set("Content-Disposition",
                "attachment; filename=pkg_" + surveyId + "_v" + packageVersions.getOrDefault(surveyId, 1) + ".zip");
        exchange.sendResponseHeaders(200, zip.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(zip);
        }
    }

    /**
     * The web survey page the SDK's survey web view opens (with the access token): the project's
     * questionnaire as a plain HTML form posting back to the same address; the custom data the app
     * sent and the access token are echoed into hidden fields.
     */
    private void webSurvey(HttpExchange exchange, String projectId) throws IOException {
        Map<String, String> q = query(exchange);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Survey ")
                .append(escape(projectId)).append("</title></head><body><form method=\"post\">")
                .append("<h1>How was your visit?</h1>");
        for (int score = 1; score <= 5; score++) {
            html.append("<label><input type=\"radio\" name=\"q1\" value=\"").append(score).append("\">")
                    .append(score).append("</label>");
        }
        html.append("<input type=\"hidden\" name=\"programKey\" value=\"").append(escape(q.getOrDefault("programKey", ""))).append("\">")
                .append("<input type=\"hidden\" name=\"customData\" value=\"").append(escape(q.getOrDefault("customData", "{}"))).append("\">")
                .append("<input type=\"hidden\" name=\"accessToken\" value=\"")
                .append(escape(exchange.getRequestHeaders().getFirst("Authorization").replaceFirst("^Bearer ", ""))).append("\">")
                .append("<button type=\"submit\">Send</button></form></body></html>");
        byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * The web survey form's post: the answers are kept as an uploaded respondent of the project
     * (ResponseValues, with the program key and custom data), and a closing page tells the SDK's
     * web view that the respondent has finished. 401 without a valid access token in the form.
     */
    private void webSurveyAnswer(HttpExchange exchange, String projectId) throws IOException {
        Map<String, String> form = form(readBody(exchange));
        Long expiry = tokens.get(form.getOrDefault("accessToken", ""));
        if (expiry == null || expiry < System.currentTimeMillis()) {
            sendError(exchange, 401, "Missing or expired access token");
            return;
        }
        Map<String, Object> respondent = new LinkedHashMap<>();
        respondent.put("ProgramKey", form.remove("programKey"));
        respondent.put("CustomData", form.remove("customData"));
        form.remove("accessToken");
        respondent.put("ResponseValues", form);
        respondents.computeIfAbsent(projectId, k -> Collections.synchronizedList(new ArrayList<>())).add(respondent);
        byte[] bytes = ("<!DOCTYPE html><html><body><h1>Thank you</h1>"
                + "<script>BrabeliaSurvey.finished();</script></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void journeyLogs(HttpExchange exchange, String hubId, String table) throws IOException {
        JsonObject body = gson.fromJson(readBody(exchange), JsonObject.class);
        if (body == null || !body.has("records") || !body.get("records").isJsonArray()) {
            sendError(exchange, 400, "records are required");
            return;
        }
        List<Object> records = gson.fromJson(body.get("records"), new TypeToken<List<Object>>() {}.getType());
        // A record sent as a row of values is stored as a row of the table: fieldsNames[i] -> value[i].
        List<String> fields = body.has("fieldsNames")
                ? gson.fromJson(body.get("fieldsNames"), new TypeToken<List<String>>() {}.getType())
                : Collections.<String>emptyList();
        for (int r = 0; r < records.size(); r++) {
            if (records.get(r) instanceof List) {
                List<?> values = (List<?>) records.get(r);
                if (values.size() != fields.size()) {
                    sendError(exchange, 400, "a record has " + values.size() + " values for " + fields.size() + " fields");
                    return;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 0; i < fields.size(); i++) row.put(fields.get(i), values.get(i));
                records.set(r, row);
            }
        }
        String mode = body.has("mode") ? body.get("mode").getAsString() : "append";
        List<Object> stored = journeyRecords.computeIfAbsent(hubId + "/" + table, k -> Collections.synchronizedList(new ArrayList<>()));
        if (!mode.equals("append")) stored.clear();
        stored.addAll(records);
        JsonObject out = new JsonObject();
        out.addProperty("stored", records.size());
        send(exchange, 200, out);
    }

    private void respondent(HttpExchange exchange, String respondentId) throws IOException {
        Map<String, Object> body = gson.fromJson(readBody(exchange), new TypeToken<Map<String, Object>>() {}.getType());
        if (body == null) {
            sendError(exchange, 400, "Empty respondent");
            return;
        }
        respondents.computeIfAbsent(respondentId, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
        JsonObject out = new JsonObject();
        out.addProperty("respondentId", respondentId);
        send(exchange, 200, out);
    }

    // ---- helpers ----

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream is = exchange.getRequestBody()) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        return form(uri.getRawQuery());
    }

    /** Name-value pairs in the form-urlencoded way (a query string or a posted form). */
    private static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                out.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        send(exchange, status, body);
    }
}
