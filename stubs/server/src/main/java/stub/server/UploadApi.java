/*
 * Stand-in backend (stubs/server): the object store that the app's video uploads go to, on its own
 * port of 127.0.0.1 (ObjectStore), and vod/getUploadToken, which hands a signed-in user
 * a token for it, as posts/getPostsUploadMinioToken does for a community post's files with the pick
 * limits. A store request without an issued token is refused.
 */
package stub.server;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class UploadApi {
    static final String BUCKET = "vod";

    /** token -> the user it was issued to */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final ObjectStore store;

    private UploadApi() throws IOException {
        store = new ObjectStore(tokens::containsKey, path -> "application/octet-stream");
    }

    static void register(Server server) {
        UploadApi api;
        try {
            api = new UploadApi();
        } catch (IOException e) {
            throw new IllegalStateException("upload store not started", e);
        }
        server.addImages(api.store::stored);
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
        d.put("endpoint", "http://" + host + ":" + store.port());
        d.put("token", token);
        d.put("bucket", BUCKET);
        d.put("vodQualityConfig", "360,640,300");
        return d;
    }
}
