/*
 * Stand-in backend (stubs/server): an object store on its own port of 127.0.0.1 in the S3 multipart
 * style that the app's uploaders speak (path style: initiate, parts, list of parts, complete, abort; GET
 * of a stored file), for the uploads of FeedbackApi and UploadApi. A store request needs a token its owner issued.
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
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ObjectStore {
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private int uploadSequence;
    private final Predicate<String> knownToken;
    /** the content type a stored file is served with, by its path */
    private final Function<String, String> typeOf;
    private final HttpServer store;

    ObjectStore(Predicate<String> knownToken, Function<String, String> typeOf) throws IOException {
        this.knownToken = knownToken;
        this.typeOf = typeOf;
        store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/", this::object);
        store.start();
    }

    int port() {
        return store.getAddress().getPort();
    }

    /** The stored file at this path ("/bucket/key"), null for none. */
    byte[] stored(String path) {
        return objects.get(path);
    }

    private void object(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && param(query, "uploadId").isEmpty()) {
                byte[] bytes = objects.get(path);
                if (bytes == null) Server.send(ex, 404, "text/plain", new byte[0], null);
                else Server.send(ex, 200, typeOf.apply(path), bytes, null);
                return;
            }
            if (!knownToken.test(String.valueOf(ex.getRequestHeaders().getFirst("x-amz-security-token")))) {
                s3(ex, 403, "<Error><Code>AccessDenied</Code><Message>unknown upload token</Message></Error>");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String uploadId = param(query, "uploadId");
            synchronized (uploads) {
                if ("POST".equals(method) && query.startsWith("uploads")) {
                    String id = "U" + ++uploadSequence;
                    uploads.put(id, new TreeMap<>());
                    s3(ex, 200, "<InitiateMultipartUploadResult><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                } else if (!uploads.containsKey(uploadId)) {
                    s3(ex, 404, "<Error><Code>NoSuchUpload</Code><Message>no such upload</Message></Error>");
                } else if ("PUT".equals(method)) {
                    uploads.get(uploadId).put(Integer.parseInt(param(query, "partNumber")), body);
                    ex.getResponseHeaders().set("ETag", md5(body));
                    s3(ex, 200, "");
                } else if ("GET".equals(method)) {
                    StringBuilder xml = new StringBuilder("<ListPartsResult><UploadId>" + uploadId + "</UploadId>");
                    for (Map.Entry<Integer, byte[]> part : uploads.get(uploadId).entrySet()) {
                        xml.append("<Part><PartNumber>").append(part.getKey()).append("</PartNumber><ETag>").append(md5(part.getValue()))
                                .append("</ETag><Size>").append(part.getValue().length).append("</Size></Part>");
                    }
                    s3(ex, 200, xml.append("</ListPartsResult>").toString());
                } else if ("DELETE".equals(method)) {
                    uploads.remove(uploadId);
                    s3(ex, 204, "");
                } else {
                    TreeMap<Integer, byte[]> parts = uploads.get(uploadId);
                    ByteArrayOutputStream whole = new ByteArrayOutputStream();
                    // Parts are joined as the body lists them; their ETags are not checked, their
                    // order need not rise and no part is held to a least size, where S3 would
                    // answer InvalidPart, InvalidPartOrder or EntityTooSmall.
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
                    // The ETag is the MD5 of the whole object, unlike S3, whose multipart ETag is
                    // the MD5 of the parts' digests with a dash and the part count.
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
