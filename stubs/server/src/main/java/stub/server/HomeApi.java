/*
 * Stand-in backend (stubs/server): the home tab's calls - its columns (plates), a column's banners
 * and modules, one module's posters, the newer home page's tabs, the up users' film flow, preview
 * clips and the category filter (whose categories LVideoApi's vod/getSearchTypeInfo answers).
 * Columns, their banners, modules and the extra films come from stub/server/home_seed.json; the films
 * join the store's videos, so that the player, the lvideo calls and the media server find them too.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class HomeApi {
    private final Store store;
    private final JsonObject seed;

    private HomeApi(Store store) {
        this.store = store;
        try (InputStream in = HomeApi.class.getResourceAsStream("home_seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("home_seed.json unreadable", e);
        }
        synchronized (store) {
            for (JsonElement film : seed.getAsJsonArray("films")) {
                if (store.video(film.getAsJsonObject().get("vodId").getAsInt()) == null) store.videos.add(film);
            }
        }
    }

    static void register(Server server) {
        HomeApi api = new HomeApi(server.store);
        server.add("queryPlate", c -> api.seed.getAsJsonArray("plates"));
        server.add("queryPlateModule", c -> page(c, api.plateItems(intOf(c.data()))));
        server.add("queryModuleVod", c -> page(c, api.moduleVideos(c.dataObject().has("moduleId") ? c.dataObject().get("moduleId").getAsInt() : 0))
                .stream().map(api::poster).toList());
        server.add("queryUpFilmFlow", c -> page(c, api.plateVideos(intOf(c.data()))).stream().map(api::upFilm).toList());
        server.add("homepageTabList", c -> api.homepageTabs());
        server.add("queryGifAddrs", c -> api.gifAddrs(c));
        server.add("queryFilterVideo", c -> page(c, api.filter(c.dataObject())).stream().map(api::videoPage).toList());
    }

    static int intOf(JsonElement e) throws ApiError {
        try {
            return e == null ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            throw new ApiError("0101", "a number was expected");
        }
    }

    /** The entries of the call's page (currentPage from 1, pageSize). */
    static <T> List<T> page(Call c, List<T> all) {
        int from = (c.page() - 1) * c.pageSize();
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + c.pageSize())));
    }

    private List<JsonObject> videos(JsonArray vodIds) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : vodIds) {
            JsonObject v = store.video(id.getAsInt());
            if (v != null) list.add(v);
        }
        return list;
    }

    private void checkPlate(int plateId) throws ApiError {
        boolean known = false;
        for (JsonElement p : seed.getAsJsonArray("plates")) known |= p.getAsJsonObject().get("plateId").getAsInt() == plateId;
        if (!known) throw new ApiError("3201", "no such column");
    }

    /** The videos of all the plate's modules, in module order, each once. */
    private List<JsonObject> plateVideos(int plateId) throws ApiError {
        checkPlate(plateId);
        Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement m : seed.getAsJsonArray("modules")) {
            if (m.getAsJsonObject().get("plateId").getAsInt() != plateId) continue;
            for (JsonObject v : videos(m.getAsJsonObject().getAsJsonArray("vodIds"))) byId.putIfAbsent(v.get("vodId").getAsInt(), v);
        }
        return new ArrayList<>(byId.values());
    }

    /**
     * The plate's page items (PageItem): its banners (type 1), then its modules (type 2, their page
     * homepageId the plate), each with its first six films (queryModuleVod lists them all).
     */
    private List<JsonObject> plateItems(int plateId) throws ApiError {
        checkPlate(plateId);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement b : seed.getAsJsonArray("plateBanners")) {
            if (b.getAsJsonObject().get("plateId").getAsInt() == plateId) items.add(b.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("plateId").getAsInt() != plateId) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", m.get("moduleId").getAsInt());
            item.addProperty("type", 2);
            item.add("homepageId", m.get("plateId"));
            item.add("moduleId", m.get("moduleId"));
            item.add("name", m.get("name"));
            item.add("moduleVods", moduleVods(m, 6));
            items.add(item);
        }
        return items;
    }

    /** The module's first max films as ModuleVod. */
    private JsonArray moduleVods(JsonObject m, int max) {
        JsonArray vods = new JsonArray();
        for (JsonObject v : videos(m.getAsJsonArray("vodIds"))) {
            if (vods.size() == max) break;
            JsonObject vod = new JsonObject();
            vod.addProperty("id", v.get("vodId").getAsInt());
            vod.addProperty("name", v.get("vodName").getAsString());
            vod.addProperty("duration", intField(v, "duration", 60));
            vod.add("vodImgRs", imgs(v));
            vods.add(vod);
        }
        return vods;
    }

    private JsonObject module(int moduleId) {
        for (JsonElement m : seed.getAsJsonArray("modules")) {
            if (m.getAsJsonObject().get("moduleId").getAsInt() == moduleId) return m.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> moduleVideos(int moduleId) throws ApiError {
        JsonObject m = module(moduleId);
        if (m == null) throw new ApiError("3202", "no such module");
        return videos(m.getAsJsonArray("vodIds"));
    }

    private static int intField(JsonObject v, String name, int fallback) {
        return v.has(name) ? v.get(name).getAsInt() : fallback;
    }

    private JsonObject imgs(JsonObject v) {
        JsonObject imgs = new JsonObject();
        String cover = v.get("coverImg").getAsString();
        imgs.addProperty("verticallyPath", cover);
        imgs.addProperty("horizontalPath", cover);
        imgs.addProperty("horizontalLarge", cover);
        imgs.addProperty("verticalLarge", cover);
        return imgs;
    }

    /** A video as PosterInfo: long videos as vertical covers (1), short ones horizontal (2). */
    private JsonObject poster(JsonObject v) {
        JsonObject p = new JsonObject();
        int id = v.get("vodId").getAsInt();
        p.addProperty("id", id);
        p.addProperty("vodId", String.valueOf(id));
        p.addProperty("name", v.get("vodName").getAsString());
        p.addProperty("title", v.get("vodName").getAsString());
        p.addProperty("coverType", "short".equals(v.get("kind").getAsString()) ? 2 : 1);
        p.addProperty("coverAddr", v.get("coverImg").getAsString());
        p.addProperty("duration", intField(v, "duration", 60));
        p.addProperty("isFree", intField(v, "isFree", 1));
        p.add("vodImgRs", imgs(v));
        return p;
    }

    /** A video as UpFilePoster, with its uploader as upIdInfo. */
    private JsonObject upFilm(JsonObject v) {
        JsonObject p = poster(v);
        p.addProperty("price", intField(v, "price", 0));
        p.addProperty("freeDuration", intField(v, "isFree", 1) == 1 ? 0 : 30);
        Store.User up = store.user(intField(v, "upUserId", 10001));
        JsonObject upInfo = new JsonObject();
        if (up != null) {
            upInfo.addProperty("upUid", up.userId);
            upInfo.addProperty("upName", up.nickName);
            upInfo.addProperty("upAvatar", up.avatarPath);
        }
        p.add("upIdInfo", upInfo);
        return p;
    }

    private JsonObject videoPage(JsonObject v) {
        JsonObject p = new JsonObject();
        p.addProperty("id", v.get("vodId").getAsInt());
        p.addProperty("name", v.get("vodName").getAsString());
        p.add("vodImgRs", imgs(v));
        return p;
    }

    private JsonArray homepageTabs() {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("homepageTabs")) {
            JsonObject tab = e.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement i : tab.remove("items").getAsJsonArray()) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                JsonObject m = item.has("moduleId") ? module(item.get("moduleId").getAsInt()) : null;
                if (m != null) item.add("moduleVods", moduleVods(m, Integer.MAX_VALUE));
                items.add(item);
            }
            tab.add("itemList", items);
            tabs.add(tab);
        }
        return tabs;
    }

    /** The preview clip of each known video id: its HLS playlist on this server. */
    private List<JsonObject> gifAddrs(Call c) throws ApiError {
        if (c.data() == null || !c.data().isJsonArray()) throw new ApiError("0101", "a list of video ids was expected");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : c.data().getAsJsonArray()) {
            JsonObject v = store.video(intOf(id));
            if (v == null) continue;
            JsonObject pre = new JsonObject();
            pre.addProperty("id", v.get("vodId").getAsInt());
            pre.addProperty("addr", c.base() + v.get("playUrl").getAsString());
            list.add(pre);
        }
        return list;
    }

    /**
     * The films of the filter: the content type (2 short videos, any other long ones), the chosen
     * categories, area, censoring (1 censored, 2 not), Chinese subtitles (1), price (1 free, 2 paid) and
     * duration (1 under 10 minutes, 2 10 to 30, 3 over 30), 0 for any; newest first for queryType 2,
     * most played (by the users' watch histories) for 1, else oldest first.
     */
    private List<JsonObject> filter(JsonObject q) {
        int contentType = intField(q, "type", 1) == 2 ? 2 : 1;
        List<Integer> typeIds = new ArrayList<>();
        if (q.has("typeIdList")) for (JsonElement t : q.getAsJsonArray("typeIdList")) typeIds.add(t.getAsInt());
        int area = intField(q, "area", 0);
        int mosaic = intField(q, "isMosaic", 0), free = intField(q, "isFree", 0), duration = intField(q, "durationRange", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("films")) {
            JsonObject v = e.getAsJsonObject();
            if (intField(v, "contentType", 1) != contentType) continue;
            if (!typeIds.isEmpty() && !typeIds.contains(intField(v, "typeId", 0))) continue;
            if (area > 0 && intField(v, "area", 0) != area) continue;
            if (mosaic > 0 && intField(v, "isMosaic", 0) != mosaic) continue;
            if (intField(q, "chineseSubtitle", 0) == 1 && intField(v, "chineseSubtitle", 0) != 1) continue;
            if (free > 0 && intField(v, "isFree", 0) != (free == 1 ? 1 : 0)) continue;
            int minutes = intField(v, "duration", 0) / 60;
            if (duration > 0 && (duration == 1 ? minutes >= 10 : duration == 2 ? minutes < 10 || minutes > 30 : minutes <= 30)) continue;
            list.add(v);
        }
        Map<Integer, Integer> plays = new HashMap<>();
        synchronized (store.history) {
            for (Map<Integer, int[]> watched : store.history.values()) for (int id : watched.keySet()) plays.merge(id, 1, Integer::sum);
        }
        Comparator<JsonObject> byId = Comparator.comparingInt(v -> v.get("vodId").getAsInt());
        Comparator<JsonObject> mostPlayed = Comparator.comparingInt(v -> -plays.getOrDefault(v.get("vodId").getAsInt(), 0));
        int queryType = intField(q, "queryType", 1);
        list.sort(queryType == 2 ? byId.reversed() : queryType == 1 ? mostPlayed.thenComparing(byId) : byId);
        return list;
    }
}
