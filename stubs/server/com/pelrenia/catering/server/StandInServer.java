/*
 * Stand-in for the cloud back end (the /YttSvr/... server that the app's Retrofit clients call),
 * which cannot be had here. It serves on 127.0.0.1 and keeps its data in memory, seeded from
 * seed.json; each endpoint reads the form fields the app sends, checks them against that data,
 * changes it on writes, and answers {"retcode":0,"retmsg":"","data":...}, or retcode 1 with a
 * retmsg when it refuses. The endpoints live in the classes beside this one (register()).
 *
 * It also runs the message broker that login names (StandInBroker) and publishes {"code":8} to a
 * store whenever a call changes the state of one of its tables (tableStates()).
 *
 * Alone: main(port) serves until killed and prints its URL; main(port, pcPort, sid) also starts the
 * PC main device of store sid (StandInPc). Tests and the launcher: start(0).
 */
package com.pelrenia.catering.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    /** One endpoint: answers a call from its form fields and the server's data. */
    public interface Endpoint {
        JsonObject answer(Call call);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final StandInBroker broker = new StandInBroker();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private JsonObject data;
    private JsonObject lastLogin;
    /** The PC main device of a store while one runs (StandInPc), else null. */
    StandInPc pc;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/apk/", LoginEndpoints::download);
        reset();
        LoginEndpoints.register(this);
        TableDown.register(this);
        ProductEndpoints.register(this);
        PromotionEndpoints.register(this);
        VipEndpoints.register(this);
        PrintEndpoints.register(this);
        TableEndpoints.register(this);
        SaleEndpoints.register(this);
        SettleEndpoints.register(this);
        PayEndpoints.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        // PORT PCPORT SID: the PC main device of store SID (StandInPc) answers too.
        if (args.length > 2) System.out.println(StandInPc.start(server, args[2], Integer.parseInt(args[1])).url());
    }

    /** The base URL the app stores as its server setting (SET_URL); ends with '/', as Retrofit needs. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The port of the message broker on 127.0.0.1, which login answers as rabbitport. */
    public int brokerPort() {
        return broker.port();
    }

    public void stop() {
        http.stop(0);
        broker.stop();
    }

    /** Back to the seed data, with nobody logged in. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("/seed.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        sessions.clear();
        lastLogin = null;
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * What the endpoint of this path answers the call (StandInPc calls them on its callers' behalf);
     * a store whose tables it changes is told so through the broker.
     */
    synchronized JsonObject answer(String path, Call call) {
        Map<String, String> before = tableStates();
        JsonObject answer = endpoints.get(path).answer(call);
        tableStates().forEach((store, now) -> {
            if (!now.equals(before.get(store))) broker.publish(store, "{\"code\":8}");
        });
        return answer;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        if ("GET".equals(exchange.getRequestMethod()) && "/".equals(path)) {
            // The connection check (GET on SET_URL) wants exactly this text.
            body = "连接成功";
            type = "text/plain; charset=utf-8";
        } else if (endpoint == null) {
            status = 404;
            body = GSON.toJson(refuse("没有这个接口: " + path));
        } else {
            try {
                body = GSON.toJson(answer(path, new Call(exchange)));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                body = GSON.toJson(refuse(String.valueOf(e)));
            }
        }
        send(exchange, status, type, body);
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Per store exchange "catering.<spid>.<sid>" (RabbitMqUtil's), the state of its tables: open sale's status, join. */
    private Map<String, String> tableStates() {
        Map<String, String> states = new HashMap<>();
        for (JsonElement element : data.getAsJsonArray("tables")) {
            JsonObject table = element.getAsJsonObject();
            states.merge("catering." + str(table, "spid") + "." + str(table, "sid"),
                    str(table, "tableid") + ":" + TableEndpoints.status(table) + ":" + str(table, "unitableid") + ",", String::concat);
        }
        return states;
    }

    /** One request: its form fields (body and query string) and who sends it. */
    public final class Call {
        private final Map<String, String> form = new HashMap<>();
        private final String token;

        Call(HttpExchange exchange) throws IOException {
            parse(exchange.getRequestURI().getRawQuery());
            parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            String header = exchange.getRequestHeaders().getFirst("token");
            token = header != null ? header : form("token");
        }

        /** The same caller and fields with these fields put over them: a call made on the caller's behalf. */
        Call(Call caller, Map<String, String> fields) {
            form.putAll(caller.form);
            form.putAll(fields);
            token = caller.token;
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                form.put(URLDecoder.decode(name, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }

        /** The form field, or "" when it was not sent. */
        public String form(String name) {
            return form.getOrDefault(name, "");
        }

        /** The caller's sys_user row: by its token (header or field "token"), else the last login; null before any. */
        public JsonObject user() {
            JsonObject user = sessions.get(token);
            return user != null ? user : lastLogin;
        }
    }

    /** Opens a session for the employee and returns its token. */
    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        lastLogin = user;
        return token;
    }

    /** The rows of one of the app's local tables (seed "db"), or null for a name it does not hold. */
    JsonArray db(String table) {
        return data.getAsJsonObject("db").getAsJsonArray(table);
    }

    /** The names of the local tables held, in seed order. */
    List<String> dbNames() {
        return new ArrayList<>(data.getAsJsonObject("db").keySet());
    }

    /** Any other part of the data: roles, machs, params, versions, areas, tables, members, coupons. */
    public JsonElement get(String name) {
        return data.get(name);
    }

    /** A list the endpoints keep (sales, deposits, uploads...): empty after reset() until they write it. */
    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The rows whose field has this value, compared as text. */
    static List<JsonObject> where(JsonArray rows, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : rows) {
            if (value.equals(str(row.getAsJsonObject(), field))) out.add(row.getAsJsonObject());
        }
        return out;
    }

    static JsonObject first(JsonArray rows, String field, String value) {
        List<JsonObject> found = where(rows, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The field as text, "" when absent or null. */
    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", 0);
        answer.addProperty("retmsg", "");
        answer.add("data", data);
        return answer;
    }

    static JsonObject refuse(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", 1);
        answer.addProperty("retmsg", message);
        return answer;
    }
}
