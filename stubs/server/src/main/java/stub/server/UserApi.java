/*
 * Stand-in backend (stubs/server): the user module's watch history - the videos the user played
 * (recorded by PlayerApi's addHistory), newest first and a page at a time, short videos apart from
 * long ones, and deleting entries; and the pictures users upload (kept by path). Field names are
 * those of the app's HistoryVideoPage.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Server.Call;

final class UserApi {
    /** The history type of short videos (the others are long-video categories). */
    static final int TYPE_SHORT = 2;

    /** Uploaded pictures (avatars, recharge records) by their path. */
    static final Map<String, byte[]> IMAGES = new LinkedHashMap<>();

    private UserApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        server.addImages(path -> {
            synchronized (IMAGES) {
                return IMAGES.get(path.substring(1));
            }
        });
        server.add("queryHistory", c -> page(store, c, HomeApi.intOf(c.data()) == TYPE_SHORT));
        server.add("queryShortHistory", c -> page(store, c, true));
        server.add("uploadImage", c -> {
            byte[] image;
            try {
                image = java.util.Base64.getDecoder().decode(c.dataString().trim());
            } catch (IllegalArgumentException e) {
                throw new Server.ApiError(AccountApi.CODE_BAD_INPUT, "not an image");
            }
            if (image.length == 0) throw new Server.ApiError(AccountApi.CODE_BAD_INPUT, "no image");
            synchronized (IMAGES) {
                String path = "upload/" + c.userId() + "/" + (IMAGES.size() + 1) + ".png";
                IMAGES.put(path, image);
                return path;
            }
        });
        server.add("deleteHistory", c -> {
            JsonObject q = c.dataObject();
            List<Integer> ids = new ArrayList<>();
            if (q.has("ids") && q.get("ids").isJsonArray()) {
                for (JsonElement e : q.getAsJsonArray("ids")) ids.add(e.getAsInt());
            }
            synchronized (store.history) {
                Map<Integer, int[]> h = store.history.get(c.userId());
                if (h != null) ids.forEach(h::remove);
            }
            return null;
        });
    }

    /** The user's watched videos of one kind, newest first, the request's page of them. */
    private static List<Map<String, Object>> page(Store store, Call c, boolean shortVideos) {
        List<Integer> watched;
        synchronized (store.history) {
            watched = new ArrayList<>(store.history.getOrDefault(c.userId(), Map.of()).keySet());
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = watched.size() - 1; i >= 0; i--) {
            JsonObject v = store.video(watched.get(i));
            if (v == null || "short".equals(v.get("kind").getAsString()) != shortVideos) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            int vodId = v.get("vodId").getAsInt();
            String cover = v.has("coverImg") ? v.get("coverImg").getAsString() : "";
            item.put("id", vodId);
            item.put("name", v.get("vodName").getAsString());
            item.put("title", v.get("vodName").getAsString());
            item.put("vodImgRs", Map.of("horizontalLarge", cover, "verticalLarge", cover));
            item.put("coverAddr", cover);
            item.put("showPrice", PlayerApi.paid(v));
            item.put("price", v.has("price") ? v.get("price").getAsInt() : 0);
            item.put("likeCount", 0);
            all.add(item);
        }
        int from = Math.min(all.size(), (c.page() - 1) * c.pageSize());
        return all.subList(from, Math.min(all.size(), from + c.pageSize()));
    }
}
