/*
 * Stand-in backend (stubs/server): the ad clicks the app records, the live room's configuration
 * and ads, and the files that the app's pages load from this machine - web pages under /web/ and
 * release downloads under /download/ (an app package made here, whose MD5 the release names).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AdLiveApi {
    /** Clicks recorded per ad id. */
    static final Map<Integer, Integer> CLICKS = new HashMap<>();
    /** The live token of each user, made at the first live config. */
    private static final Map<Integer, String> LIVE_TOKENS = new HashMap<>();

    private AdLiveApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        server.add("addUserWelfareByAd", c -> {
            int id = c.dataObject().has("advertiseId") ? c.dataObject().get("advertiseId").getAsInt() : 0;
            boolean known = false;
            for (JsonElement ad : store.ads) known |= ad.getAsJsonObject().get("id").getAsInt() == id;
            if (!known) throw new Server.ApiError(AccountApi.CODE_BAD_INPUT, "no such ad");
            synchronized (CLICKS) {
                CLICKS.merge(id, 1, Integer::sum);
            }
            return "";
        });
        server.add("queryLiveConfigExt", c -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("liveDomain", c.base());
            config.put("liveAppId", 1001);
            config.put("id", c.userId());
            synchronized (LIVE_TOKENS) {
                config.put("liveToken", LIVE_TOKENS.computeIfAbsent(c.userId(), k -> Store.token()));
            }
            return config;
        });
        server.add("getStarlinkAd", c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement ad : store.ads) {
                if (ad.getAsJsonObject().get("position").getAsString().startsWith("LIVE")) list.add(StartApi.host(ad, c));
            }
            return list;
        });
    }

    /** A release package: the same bytes for the same name, so its MD5 can be published beside it. */
    static byte[] release(String name) {
        byte[] bytes = new byte[64 * 1024];
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (seed[i % seed.length] + i / seed.length);
        return bytes;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET /web/{page}.html: a small page titled by its name; GET /download/{name}: a release file. */
    static void serve(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/web/") && name.endsWith(".html")) {
            String title = name.substring(0, name.length() - 5);
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
            Server.send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), null);
        } else if (path.startsWith("/download/") && !name.isEmpty()) {
            Server.send(ex, 200, "application/vnd.android.package-archive", release(name), null);
        } else {
            Server.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
    }
}
