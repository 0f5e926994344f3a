/*
 * Stand-in backend (stubs/server): the object store that the app's video uploads go to, on its own
 * port of 127.0.0.1, in the S3 multipart style that the app's uploader speaks (path style: initiate,
 * parts, complete, abort; GET of a stored file), and vod/getUploadToken, which hands a signed-in user
 * a token for it, as posts/getPostsUploadMinioToken does for a community post's files with the pick
 * limits. A store request without an issued token is refused.
 */
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UploadApi {
    static final String BUCKET = "vod";

    /** token -> the user it was issued to */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private int uploadSequence;
    private final HttpServer store;

    private UploadApi() throws IOException {
        store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/", this::object);
        store.start();
    }

    static void register(Server server) {
        UploadApi api;
        try {
            api = new UploadApi();
        } catch (IOException e) {
            throw new IllegalStateException("upload store not started", e);
        }
        server.add("vod/getUploadToken", api::token);
        server.add("posts/getPostsUploadMinioToken", c -> {
            Map<String, Object> d = api.token(c);
            d.put("uploadMaxDuration", 300);
            d.put("uploadMinDuration", 3);
            d.put("uploadMaxSize", 200);
            return d;
        });
    }

    /** UploadTokenConfigResponse: where and with what the app uploads (a post's token adds its pick limits). */
    private Map<String, Object> token(Server.Call c) {
        String token = Store.token();
        tokens.put(token, c.userId());
        String host = c.host == null ? "127.0.0.1" : c.host.replaceAll(":\\d+$", "");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accessKey", "vod-" + c.userId());
        d.put("secretKey", "vod-secret");
        d.put("endpoint", "http://" + host + ":" + store.getAddress().getPort());
        d.put("token", token);
        d.put("bucket", BUCKET);
        d.put("vodQualityConfig", "360,640,300");
        return d;
    }

    private void object(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            String method = ex.getRequestMethod();
            if ("GET".equals(method)) {
                byte[] bytes = objects.get(path);
                Server.send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes, null);
                return;
            }
            if (!tokens.containsKey(String.valueOf(ex.getRequestHeaders().getFirst("x-amz-security-token")))) {
                s3(ex, 403, "<Error><Code>AccessDenied</Code><Message>unknown upload token</Message></Error>");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String uploadId = param(query, "uploadId");
            synchronized (uploads) {
                if ("POST".equals(method) && query.startsWith("uploads")) {
                    String id = "V" + ++uploadSequence;
                    uploads.put(id, new TreeMap<>());
                    s3(ex, 200, "<InitiateMultipartUploadResult><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                } else if (!uploads.containsKey(uploadId)) {
                    s3(ex, 404, "<Error><Code>NoSuchUpload</Code><Message>no such upload</Message></Error>");
                } else if ("PUT".equals(method)) {
                    uploads.get(uploadId).put(Integer.parseInt(param(query, "partNumber")), body);
                    ex.getResponseHeaders().set("ETag", md5(body));
                    s3(ex, 200, "");
                } else if ("DELETE".equals(method)) {
                    uploads.remove(uploadId);
                    s3(ex, 204, "");
                } else {
                    TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
                    ByteArrayOutputStream whole = new ByteArrayOutputStream();
                    Matcher part = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
                    while (part.find()) {
                        byte[] bytes = parts.get(Integer.parseInt(part.group(1)));
                        if (bytes == null) {
                            s3(ex, 400, "<Error><Code>InvalidPart</Code><Message>part " + part.group(1) + " was not uploaded</Message></Error>");
                            return;
                        }
                        whole.write(bytes);
                    }
                    uploads.remove(uploadId);
                    objects.put(path, whole.toByteArray());
                    s3(ex, 200, "<CompleteMultipartUploadResult><Location>" + path + "</Location><ETag>" + md5(whole.toByteArray())
                            + "</ETag></CompleteMultipartUploadResult>");
                }
            }
        } finally {
            ex.close();
        }
    }

    private static void s3(HttpExchange ex, int status, String xml) throws IOException {
        Server.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8), null);
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return "";
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
