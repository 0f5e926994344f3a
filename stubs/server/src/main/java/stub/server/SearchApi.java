/*
 * Stand-in backend (stubs/server): the search calls, answered from the videos that Store holds.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stub.server.Server.ApiError;
import stub.server.Server.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SearchApi {
    /** The answer to a search without text; the result list shows its description. */
    static final String CODE_NO_SEARCH_TEXT = "3142";
    /** How many words querySearchBy7Days lists. */
    static final int TOP_WORDS = 10;
    static final long WEEK = 7 * 24 * 3600_000L;

    private final Store store;
    /** The films of each MCN, up or actress (SearchLongByParamsq.type 0, 1, 2). */
    private final ActressApi owners;
    /** The words searched, with when (ms). */
    private final List<Map.Entry<String, Long>> searches = new ArrayList<>();

    private SearchApi(Store store, ActressApi owners) {
        this.store = store;
        this.owners = owners;
    }

    static void register(Server server, ActressApi owners) {
        SearchApi api = new SearchApi(server.store, owners);
        // data: SearchReq {content, vodType, orderBy, free, queryType, tag}
        server.add("searchLongVodOpt", c -> HomeApi.page(c, api.longVideos(c)));
        // data: SearchLongParamsq {title, upId}: the long videos whose title holds it (of that up, if given)
        server.add("askLongSearchByParams", c -> HomeApi.page(c, api.askLong(c.dataObject())));
        // data: SearchLongByParamsq {type 0 MCN, 1 up, 2 actress; typeId; title}
        server.add("longFunctionSearchByParams", c -> HomeApi.page(c, api.byOwner(c.dataObject())));
        // the hot rank by video type: 0 all long videos
        server.add("getRankInfo", c -> api.ranks());
        server.add("querySearchBy7Days", c -> api.topWords());
        // data: QVideoInfo {vodId, isOnly}; the stand-in has no third-party recommender: both lists are its own films
        server.add("searchLike", c -> HomeApi.page(c, api.like(c.dataObject())));
        server.add("searchThirdPartyLike", c -> HomeApi.page(c, api.like(c.dataObject())));
        // the brand's hotSearchKeyWordPath
        server.addFile("search", name -> "keywords.json".equals(name) ? api.keywords() : null);
    }

    /**
     * The films of the same kind as data's vodId, those of its type (typeId) first; with isOnly 1
     * only those of its type.
     */
    private List<JsonObject> like(JsonObject q) throws ApiError {
        JsonObject film = store.video(q.has("vodId") ? q.get("vodId").getAsInt() : 0);
        if (film == null) throw new ApiError("0101", "no such video");
        boolean only = q.has("isOnly") && q.get("isOnly").getAsInt() == 1;
        int type = film.has("typeId") ? film.get("typeId").getAsInt() : 0;
        List<JsonObject> same = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        for (var e : store.videos) {
            JsonObject v = e.getAsJsonObject();
            if (v == film || !v.get("kind").equals(film.get("kind"))) continue;
            boolean sameType = (v.has("typeId") ? v.get("typeId").getAsInt() : 0) == type;
            if (sameType) same.add(result(v));
            else if (!only) other.add(result(v));
        }
        same.addAll(other);
        return same;
    }

    /** Each word of a long video's title, as written, with the comma-joined titles that hold it. */
    private String keywords() {
        Map<String, List<String>> titles = new LinkedHashMap<>();
        for (var e : store.videos) {
            JsonObject v = e.getAsJsonObject();
            if (!"long".equals(v.get("kind").getAsString())) continue;
            String title = v.get("vodName").getAsString();
            for (String word : title.split("\\s+")) {
                List<String> list = titles.computeIfAbsent(word, k -> new ArrayList<>());
                if (!list.contains(title)) list.add(title);
            }
        }
        JsonObject file = new JsonObject();
        titles.forEach((word, list) -> file.addProperty(word, String.join(",", list)));
        return file.toString();
    }

    private static String text(JsonObject q, String field) {
        return q.has(field) && !q.get(field).isJsonNull() ? q.get(field).getAsString().trim() : "";
    }

    /** The long videos whose title holds the request's text (any case), in the order Store keeps them. */
    private List<JsonObject> longVideos(Call c) throws ApiError {
        String text = text(c.dataObject(), "content");
        if (text.isEmpty()) throw new ApiError(CODE_NO_SEARCH_TEXT, "Enter what to look for");
        return matches(text, null, 0);
    }

    private List<JsonObject> askLong(JsonObject q) throws ApiError {
        String title = text(q, "title");
        int upId = q.has("upId") ? q.get("upId").getAsInt() : 0;
        if (title.isEmpty() && upId == 0) throw new ApiError(CODE_NO_SEARCH_TEXT, "Enter what to look for");
        return matches(title, "upUserId", upId);
    }

    private List<JsonObject> byOwner(JsonObject q) throws ApiError {
        String title = text(q, "title");
        int type = q.has("type") ? q.get("type").getAsInt() : 0;
        int owner = q.has("typeId") && !q.get("typeId").isJsonNull() ? q.get("typeId").getAsInt() : 0;
        if (title.isEmpty() && owner == 0) throw new ApiError(CODE_NO_SEARCH_TEXT, "Enter what to look for");
        List<JsonObject> list = matches(title, null, 0);
        if (owner != 0) {
            List<Integer> films = owners.ownerFilmIds(type, owner);
            list.removeIf(r -> !films.contains(r.get("id").getAsInt()));
        }
        return list;
    }

    /**
     * The long videos whose title holds text (all for an empty text) and, when owner is not 0, whose
     * ownerField is owner; a non-empty text counts as searched.
     */
    private List<JsonObject> matches(String text, String ownerField, int owner) {
        if (!text.isEmpty()) {
            synchronized (searches) {
                searches.add(Map.entry(text, System.currentTimeMillis()));
            }
        }
        String wanted = text.toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (var e : store.videos) {
            JsonObject v = e.getAsJsonObject();
            if (!"long".equals(v.get("kind").getAsString())) continue;
            if (!v.get("vodName").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) continue;
            if (owner != 0 && (!v.has(ownerField) || v.get(ownerField).getAsInt() != owner)) continue;
            list.add(result(v));
        }
        return list;
    }

    private static JsonObject result(JsonObject v) {
        JsonObject r = new JsonObject();
        r.addProperty("id", v.get("vodId").getAsInt());
        r.addProperty("name", v.get("vodName").getAsString());
        r.addProperty("type", 1);
        r.add("typeNameList", new JsonArray());
        JsonObject imgs = new JsonObject();
        imgs.addProperty("horizontalLarge", v.get("coverImg").getAsString());
        imgs.addProperty("verticalLarge", v.get("coverImg").getAsString());
        r.add("vodImgRs", imgs);
        return r;
    }

    /** RankInfo {id, name, coverImg, type} lists by type. */
    private Map<Integer, List<JsonObject>> ranks() {
        List<JsonObject> all = new ArrayList<>();
        for (var e : store.videos) {
            JsonObject v = e.getAsJsonObject();
            if (!"long".equals(v.get("kind").getAsString())) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", v.get("vodId").getAsInt());
            r.addProperty("name", v.get("vodName").getAsString());
            r.addProperty("coverImg", v.get("coverImg").getAsString());
            r.addProperty("type", 1);
            all.add(r);
        }
        Map<Integer, List<JsonObject>> map = new LinkedHashMap<>();
        if (!all.isEmpty()) map.put(0, all);
        return map;
    }

    /** The words searched most in the last 7 days, most often first. */
    private List<String> topWords() {
        Map<String, Integer> counts = new HashMap<>();
        long since = System.currentTimeMillis() - WEEK;
        synchronized (searches) {
            for (Map.Entry<String, Long> s : searches) if (s.getValue() >= since) counts.merge(s.getKey(), 1, Integer::sum);
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        return words.subList(0, Math.min(TOP_WORDS, words.size()));
    }
}
