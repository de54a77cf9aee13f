package com.velvanex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The backend replacement: a small HTTP server on 127.0.0.1 that answers the app's endpoints
 * (api/Wk*Api) with the envelope {status, msg, data} that HttpResponse reads. Every answer is
 * computed from the in-memory {@link State} and the request. Endpoints are registered by area in
 * the *Endpoints classes beside it.
 *
 * Start it alone with: java -cp ... com.velvanex.backend.BackendServer [port]
 */
public class BackendServer {

    /** An endpoint: the request in, the envelope's data out (or an {@link ApiError}). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refusal that the envelope carries as its status and message. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A reply with its own message (the app shows the envelope's msg on some successes). */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A file served as it is, outside the envelope (the update's APK). */
    public static class FileReply {
        final String contentType;
        final byte[] body;

        public FileReply(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Concurrent: a note's screenshot adds its route while other requests are served. */
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final State state;
    private HttpServer server;

    public BackendServer(State state) {
        this.state = state;
        UserEndpoints.register(this);
        HomeEndpoints.register(this);
        CourseEndpoints.register(this);
        QuestionEndpoints.register(this);
        OrderEndpoints.register(this);
        WalletEndpoints.register(this);
        TaskEndpoints.register(this);
        MyEndpoints.register(this);
    }

    public BackendServer() {
        this(State.seeded());
    }

    public State state() {
        return state;
    }

    /** Registers METHOD path, for example route("POST", "/api/sms/send", r -> ...). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        int http = 200;
        try {
            Request request = Request.read(exchange, state);
            Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (handler == null) {
                http = 404;
                throw new ApiError(0, "no such endpoint");
            }
            Object data;
            synchronized (state) {
                data = handler.handle(request);
            }
            if (data instanceof FileReply) {
                send(exchange, 200, ((FileReply) data).contentType, ((FileReply) data).body);
                return;
            }
            String msg = "success";
            if (data instanceof Reply) {
                msg = ((Reply) data).msg;
                data = ((Reply) data).data;
            }
            envelope.addProperty("status", 1);
            envelope.addProperty("msg", msg);
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("status", e.status);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", null);
        } catch (Exception e) {
            http = 500;
            envelope.addProperty("status", 0);
            envelope.addProperty("msg", String.valueOf(e));
        }
        send(exchange, http, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int http, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(http, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A parsed request: query, form or multipart fields, and the caller's token. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;
        private final State state;

        private Request(String token, State state) {
            this.token = token;
            this.state = state;
        }

        static Request read(HttpExchange exchange, State state) throws IOException {
            Request request = new Request(exchange.getRequestHeaders().getFirst("token"), state);
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), request.params);
            } else if (type.startsWith("multipart/")) {
                Multipart.parse(body, type, request.params, request.files);
            }
            return request;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        public String get(String key) {
            return params.get(key);
        }

        /** A field that must be present and not empty, else the refusal with the given message. */
        public String require(String key, String msg) {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(0, msg);
            }
            return value.trim();
        }

        public int getInt(String key, int fallback) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(0, "参数错误: " + key);
            }
        }

        /** The logged-in user, or status -2 (logged out) when the token is missing or stale. */
        public State.User user() {
            State.User user = state.userByToken(token);
            if (user == null) {
                throw new ApiError(-2, "请先登录");
            }
            return user;
        }

        /** The logged-in user, or null for a guest. */
        public State.User userOrNull() {
            return state.userByToken(token);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening on " + server.url());
        System.out.println("start the app against it with -Dcloudclassroom.server=" + server.url());
    }
}
