/*
 * Stand-in backend (stubs/server): a small HTTP server on 127.0.0.1 for the app's Api interfaces,
 * speaking the request and response wrapping of net/ (headers, encrypted bodies), with its state
 * kept in memory from the seed file stub/server/seed.json. Start: main [port] (default 8085, or
 * -Dstub.port), or Server.start(port) in-process.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every call under /api/ takes a BaseReq JSON ({"data": .., "currentPage", "pageSize",
 * "nextCursorMap"}), either plain or wrapped as {"key", "data"} (see Crypto), and answers a BaseRep
 * ({"code", "description", "data", "nextCursorMap", "totalCount"}), encrypted with the request's key when the
 * request was. An endpoint is found by the rightmost path segment that names one ("parent/name"
 * first, for names that several Apis share), so that path parameters after it are allowed.
 */
public class Server {
    public static final String SUCCESS = "0000";
    /** Bad envelope or signature. */
    public static final String CODE_ILLEGAL = "0111";
    /** Access token expired: the app refreshes it. */
    public static final String CODE_TOKEN_EXPIRED = "0200";
    /** No session for the token: the app runs startup again. */
    public static final String CODE_NO_SESSION = "0206";
    /** Refresh token unknown or expired. */
    public static final String CODE_REFRESH_INVALID = "0208";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A business failure: answered as a BaseRep with this code. */
    public static class ApiError extends Exception {
        final String code;
        /** What the reply carries beside the code (null for most failures). */
        Object data;

        public ApiError(String code, String description) {
            super(description);
            this.code = code;
        }

        public ApiError(String code, String description, Object data) {
            this(code, description);
            this.data = data;
        }
    }

    /** One decoded call. */
    public static class Call {
        public final String path;
        public final String host;
        public final String device;
        public final JsonObject req;
        public Store.Session session;

        Call(String path, String host, String device, JsonObject req) {
            this.path = path;
            this.host = host;
            this.device = device;
            this.req = req;
        }

        public JsonElement data() {
            JsonElement d = req.get("data");
            return d == null || d.isJsonNull() ? null : d;
        }

        public JsonObject dataObject() {
            JsonElement d = data();
            return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        }

        public String dataString() {
            JsonElement d = data();
            return d == null ? "" : d.isJsonPrimitive() ? d.getAsString() : d.toString();
        }

        public int page() {
            return req.has("currentPage") ? Math.max(1, req.get("currentPage").getAsInt()) : 1;
        }

        public int pageSize() {
            return req.has("pageSize") ? Math.max(1, req.get("pageSize").getAsInt()) : 20;
        }

        public int userId() {
            return session.userId;
        }

        /** The base address of this server as the caller reached it. */
        public String base() {
            return "http://" + host;
        }
    }

    /** A page of a list: the list is the data, the cursor (or the count of the whole list) goes beside it. */
    public static class Page {
        final Object list;
        final Map<String, Object> nextCursorMap;
        Integer totalCount;

        public Page(Object list, Map<String, Object> nextCursorMap) {
            this.list = list;
            this.nextCursorMap = nextCursorMap;
        }

        public Page(Object list, int totalCount) {
            this(list, null);
            this.totalCount = totalCount;
        }
    }

    public interface Endpoint {
        Object call(Call call) throws ApiError;
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Endpoints callable without a session (they make or renew one). */
    private final java.util.Set<String> open = new java.util.HashSet<>();
    private final HttpServer http;
    private final ExecutorService executor;
    public final Store store;

    private Server(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        AccountApi.register(this);
        StartApi.register(this);
        FeedbackApi.register(this);
        HomeApi.register(this);
        LVideoApi lvideo = LVideoApi.register(this);
        CommentApi comments = CommentApi.register(this, lvideo);
        ActressApi actresses = ActressApi.register(this, lvideo);
        PlayerApi.register(this, comments, lvideo, actresses);
        UploadApi.register(this);
        UserApi.register(this);
        addImages(new SeedPictures()::picture);
        AdLiveApi.register(this);
        ContentApi.register(this);
        SearchApi.register(this, actresses);
        http.createContext("/imgsearch/", ImgSearchApi.register(this));
        GameApi game = GameApi.register(this);
        ChatApi.register(this);
        PayApi.register(this, game);
        UserCenterApi.register(this, lvideo);
        CommunityApi.register(this, lvideo, comments, game);
    }

    public static Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    void add(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The endpoint registered under name (for a part that wraps another's). */
    Endpoint endpoint(String name) {
        return endpoints.get(name);
    }

    /** The files under /file/{kind}/{name}, by kind: the text of the named file, null for none. */
    private final Map<String, java.util.function.Function<String, String>> files = new HashMap<>();

    void addFile(String kind, java.util.function.Function<String, String> file) {
        files.put(kind, file);
    }

    /** The videos of a part under /media/{kind}/{id}/.. (the store's under /media/{id}/..), by kind: the video, null for none. */
    private final Map<String, java.util.function.IntFunction<JsonObject>> media = new HashMap<>();

    void addMedia(String kind, java.util.function.IntFunction<JsonObject> videos) {
        media.put(kind, videos);
    }

    /** The pictures under /img/{path}, each part's by its path ("/upload/..", "/vod/..", the seeds' "/cover/.."): the bytes, null for none. */
    private final java.util.List<java.util.function.Function<String, byte[]>> images = new java.util.ArrayList<>();

    void addImages(java.util.function.Function<String, byte[]> pictures) {
        images.add(pictures);
    }

    void addOpen(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
        open.add(name);
    }

    private String find(String path) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/+");
        for (int i = parts.length - 1; i >= 0; i--) {
            if (i > 0 && endpoints.containsKey(parts[i - 1] + "/" + parts[i])) return parts[i - 1] + "/" + parts[i];
            if (endpoints.containsKey(parts[i])) return parts[i];
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            if (path.startsWith("/media/")) {
                String[] parts = path.split("/");
                var videos = parts.length == 5 ? media.get(parts[2]) : null;
                Media.serve(ex, videos == null ? store::video : videos, videos == null ? path : "/media/" + parts[3] + "/" + parts[4]);
                return;
            }
            if (path.startsWith("/game/")) {
                GameApi.serve(ex, path);
                return;
            }
            if (path.startsWith("/web/") || path.startsWith("/download/")) {
                AdLiveApi.serve(ex, path);
                return;
            }
            if (path.startsWith("/file/")) {
                String[] kindName = path.substring("/file/".length()).split("/", 2);
                var file = kindName.length < 2 ? null : files.get(kindName[0]);
                String text = file == null ? null : file.apply(kindName[1]);
                if (text == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                else send(ex, 200, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (path.startsWith("/img/")) {
                String name = path.substring("/img".length());
                byte[] image = images.stream().map(i -> i.apply(name)).filter(java.util.Objects::nonNull).findFirst().orElse(null);
                String type = image == null ? null : java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(image));
                if (image == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                else send(ex, 200, type == null ? "application/octet-stream" : type, image, null);
                return;
            }
            if (!path.contains("/api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            answerApi(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private void answerApi(HttpExchange ex, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String host = ex.getRequestHeaders().getFirst("Host");
        String aesKey = null;
        Map<String, Object> rep = new LinkedHashMap<>();
        try {
            JsonObject req = new JsonObject();
            if (!body.isEmpty()) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                if (json.has("key") && json.has("data") && json.get("data").isJsonPrimitive()) {
                    String data = json.get("data").getAsString();
                    try {
                        aesKey = Crypto.decryptKey(json.get("key").getAsString());
                        String url = "http://" + host + ex.getRequestURI().toString();
                        String sign = ex.getRequestHeaders().getFirst("X-Client-Sign");
                        if (sign == null || !sign.equalsIgnoreCase(Crypto.sign(url, data))) {
                            throw new ApiError(CODE_ILLEGAL, "bad signature");
                        }
                        req = JsonParser.parseString(Crypto.decrypt(data, aesKey)).getAsJsonObject();
                    } catch (ApiError e) {
                        throw e;
                    } catch (Exception e) {
                        aesKey = null;
                        throw new ApiError(CODE_ILLEGAL, "bad request body");
                    }
                } else {
                    req = json;
                }
            }
            addQuery(req, ex.getRequestURI().getRawQuery());
            String name = find(path);
            if (name == null) throw new ApiError("0404", "no such api: " + path);
            Call call = new Call(path, host, ex.getRequestHeaders().getFirst("X-Client-Identity"), req);
            if (!open.contains(name)) {
                call.session = store.session(ex.getRequestHeaders().getFirst("X-Auth-Token"));
            }
            Object result = endpoints.get(name).call(call);
            rep.put("code", SUCCESS);
            rep.put("description", "success");
            if (result instanceof Page) {
                rep.put("data", ((Page) result).list);
                rep.put("nextCursorMap", ((Page) result).nextCursorMap);
                rep.put("totalCount", ((Page) result).totalCount);
            } else {
                rep.put("data", result);
            }
        } catch (ApiError e) {
            rep.put("code", e.code);
            rep.put("description", e.getMessage());
            rep.put("data", e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            rep.put("code", "9999");
            rep.put("description", "server error: " + e);
            rep.put("data", null);
        }
        String json = GSON.toJson(rep);
        String out = json;
        if (aesKey != null) {
            try {
                JsonObject wrapped = new JsonObject();
                wrapped.addProperty("data", Crypto.encrypt(json, aesKey));
                out = wrapped.toString();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", out.getBytes(StandardCharsets.UTF_8), aesKey != null ? "1" : "0");
    }

    /** GET parameters (and path-less query strings) join the request as fields of data. */
    private static void addQuery(JsonObject req, String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) return;
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            data.addProperty(k, v);
        }
        if (!req.has("data") || req.get("data").isJsonNull()) req.add("data", data);
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes, String encrypt) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Server-Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        if (encrypt != null) ex.getResponseHeaders().set("X-Server-Encrypt", encrypt);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8085);
        Server server = start(port);
        System.out.println("stub server listening on http://127.0.0.1:" + server.port());
    }
}
