/*
 * Stand-in backend (stubs/server): the calls of the app's start path - channel, brand, domains,
 * navigation, upgrade and agent configuration, boot ads, notices, theme, wallet entrance, liked
 * lists - and payments, which always stay unpaid. Configuration is the seed file's "config" data,
 * with "{host}" standing for this server's address as the caller reached it.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Server.ApiError;
import stub.server.Server.Call;
import stub.server.Store.User;

final class StartApi {
    private StartApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        for (String name : new String[]{"getChannelInfo", "getBrandInfo", "queryUninstallPackageName", "querySourceDomain",
                "queryBottom", "queryBottomNew", "queryApkRes", "getAppAgent", "getWalletActEntrance", "queryActThemeInfo"}) {
            server.add(name, c -> config(store, name, c));
        }
        server.add("queryAllAd", c -> {
            // data lists the ad types wanted; an empty list wants all of them
            List<Integer> types = c.data() != null && c.data().isJsonArray() ? ids(c.data()) : List.of();
            Map<String, List<JsonElement>> byPosition = new LinkedHashMap<>();
            for (JsonElement ad : store.ads) {
                if (!types.isEmpty() && !types.contains(ad.getAsJsonObject().get("type").getAsInt())) continue;
                String position = ad.getAsJsonObject().get("position").getAsString();
                byPosition.computeIfAbsent(position, k -> new ArrayList<>()).add(host(ad, c));
            }
            return byPosition;
        });
        server.add("queryBootads", c -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement ad : store.ads) {
                if ("START_UP".equals(ad.getAsJsonObject().get("position").getAsString())) list.add(host(ad, c));
            }
            return list;
        });
        server.add("selectNotice", c -> host(store.notices, c));
        server.add("queryLongLikesByCursor", c -> likes(store, c, "long"));
        server.add("queryShortLikesByCursor", c -> likes(store, c, "short"));
        server.add("batchAddLikes", c -> like(store, c, ids(c.dataObject().get("id")), likesKind(c), true));
        server.add("addLikes", c -> like(store, c, ids(c.dataObject().get("id")), likesKind(c), true));
        server.add("removeLikes", c -> like(store, c, ids(c.dataObject().get("id")), likesKind(c), false));
        Map<String, Map<String, Object>> orders = new HashMap<>();
        Server.Endpoint pay = c -> {
            Map<String, Object> order = new LinkedHashMap<>();
            String id = "S" + System.currentTimeMillis() + Store.token().substring(0, 4);
            order.put("businessOrderId", id);
            order.put("payUrl", "");
            order.put("sdkType", 0);
            order.put("sdkOrderInfo", "");
            synchronized (orders) {
                orders.put(id, order);
            }
            return order;
        };
        server.add("payItNew", pay);
        server.add("payItLiveNew", pay);
        server.add("findTopUpResult", c -> {
            synchronized (orders) {
                if (!orders.containsKey(c.dataString())) throw new ApiError("3001", "no such order");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("suc", false);
            result.put("fail", false);
            return result;
        });
    }

    private static JsonElement config(Store store, String name, Call c) throws ApiError {
        JsonElement value = store.config.get(name);
        if (value == null) throw new ApiError("0404", "not configured: " + name);
        return host(value, c);
    }

    /** A copy of the seed value with "{host}" replaced by this server's base address. */
    static JsonElement host(JsonElement value, Call c) {
        return JsonParser.parseString(value.toString().replace("{host}", c.base()));
    }

    static List<Integer> ids(JsonElement e) throws ApiError {
        List<Integer> ids = new ArrayList<>();
        if (e == null || e.isJsonNull()) throw new ApiError(AccountApi.CODE_BAD_INPUT, "no video id");
        if (e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsInt());
        } else {
            ids.add(e.getAsInt());
        }
        return ids;
    }

    /** Likes type 3 marks actresses; other likes (null) go to the video's own kind, long or short. */
    private static String likesKind(Call c) {
        JsonElement type = c.dataObject().get("likesType");
        return type != null && !type.isJsonNull() && type.getAsInt() == 3 ? "actress" : null;
    }

    static Boolean like(Store store, Call c, List<Integer> ids, String likesKind, boolean add) throws ApiError {
        synchronized (store) {
            User u = store.user(c.userId());
            for (int id : ids) {
                JsonObject video = store.video(id);
                if (likesKind == null && video == null) throw new ApiError("3002", "no such video: " + id);
                String kind = likesKind != null ? likesKind : video.get("kind").getAsString();
                u.likes.get(kind).remove(id);
                if (add) {
                    List<Integer> rest = new ArrayList<>(u.likes.get(kind));
                    u.likes.get(kind).clear();
                    u.likes.get(kind).add(id);
                    u.likes.get(kind).addAll(rest);
                }
            }
        }
        return true;
    }

    /** The caller's liked videos of one kind, newest first; the cursor is the next index. */
    private static Server.Page likes(Store store, Call c, String kind) {
        List<Integer> all = store.likes(store.user(c.userId()), kind);
        int from = 0;
        JsonElement cursor = c.req.get("nextCursorMap");
        if (cursor != null && cursor.isJsonObject() && cursor.getAsJsonObject().has("nextIndex")) {
            from = cursor.getAsJsonObject().get("nextIndex").getAsInt();
        }
        int to = Math.min(all.size(), from + c.pageSize());
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject video = store.video(all.get(i));
            JsonObject info = new JsonObject();
            info.addProperty("id", i + 1);
            info.addProperty("vodId", all.get(i));
            info.addProperty("vodName", video == null ? "" : video.get("vodName").getAsString());
            list.add(info);
        }
        Map<String, Object> next = new HashMap<>();
        next.put("nextIndex", to);
        return new Server.Page(list, next);
    }
}
