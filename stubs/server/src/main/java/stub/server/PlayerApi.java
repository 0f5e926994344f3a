/*
 * Stand-in backend (stubs/server): the player's calls (com.pelvitec.movie.player) - a video's
 * detail (with its actresses, ActressApi's), its play and download addresses (the HLS of Media, by clarity), the watch history and
 * the playback feedback. A film that is not free and has a price is paid: its addresses answer
 * 3011 (the app shows its VIP prompt), since no purchase is ever paid here; its detail gives a
 * free preview of its first segment. History and feedback
 * are kept while the server runs.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class PlayerApi {
    /** The video is gone (the app closes the page). */
    static final String CODE_OFF_SHELF = "3013";
    /** The video needs VIP or a purchase. */
    static final String CODE_NEED_VIP = "3011";
    /** The comments of the film page are CommentApi's comments of business type 2. */
    static final int FILM_COMMENTS = 2;
    static final String[] CLARITIES = {"v360P", "v480P", "v720P", "v1080P"};

    private final Store store;
    private final CommentApi comments;
    private final LVideoApi lvideo;
    private final ActressApi actresses;
    /** userId -> vodId -> {position (s), episodeId} */
    private final Map<Integer, Map<Integer, int[]>> history;
    final List<JsonObject> feedbacks = new ArrayList<>();

    private PlayerApi(Store store, CommentApi comments, LVideoApi lvideo, ActressApi actresses) {
        this.history = store.history;
        this.store = store;
        this.comments = comments;
        this.lvideo = lvideo;
        this.actresses = actresses;
    }

    static void register(Server server, CommentApi comments, LVideoApi lvideo, ActressApi actresses) {
        PlayerApi api = new PlayerApi(server.store, comments, lvideo, actresses);
        server.add("searchDetail", api::detail);
        server.add("getPlayAddr", c -> api.address(c, c.dataObject().has("vodId") ? c.dataObject().get("vodId").getAsInt() : 0));
        server.add("getDownloadAddr", c -> api.address(c, HomeApi.intOf(c.data())));
        server.add("addHistory", api::addHistory);
        server.add("submitFeedback", api::submitFeedback);
    }

    private JsonObject video(int vodId) throws ApiError {
        JsonObject v = store.video(vodId);
        if (v == null) throw new ApiError(CODE_OFF_SHELF, "the video is off the shelf");
        return v;
    }

    static boolean paid(JsonObject v) {
        return v.has("isFree") && v.get("isFree").getAsInt() == 0 && v.has("price") && v.get("price").getAsInt() > 0;
    }

    private Object detail(Call c) throws ApiError {
        JsonObject v = video(HomeApi.intOf(c.data()));
        int vodId = v.get("vodId").getAsInt();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", vodId);
        d.put("name", v.get("vodName").getAsString());
        d.put("type", "short".equals(v.get("kind").getAsString()) ? 2 : 1);
        d.put("intro", v.get("vodName").getAsString());
        d.put("vodNumber", "V" + vodId);
        // as the app reads it (PVideoDetail): 0 free, 2 paid, watched with the balance or bought
        d.put("isFree", paid(v) ? 2 : 0);
        // a paid film's free preview: its first segment
        if (paid(v)) d.put("freeAddr", c.base() + v.get("playUrl").getAsString() + "?t=0-" + (int) Media.SEGMENT_SECONDS);
        d.put("price", v.has("price") ? v.get("price").getAsInt() : 0);
        d.put("needPay", paid(v));
        d.put("canPlay", !paid(v));
        d.put("canDownload", !paid(v));
        d.put("isDownload", !paid(v));
        d.put("duration", v.has("duration") ? v.get("duration").getAsInt() : (int) (v.get("segments").getAsInt() * Media.SEGMENT_SECONDS));
        d.put("isLike", liked(c, vodId));
        int[] h;
        synchronized (history) {
            h = history.getOrDefault(c.userId(), Map.of()).get(vodId);
        }
        d.put("position", h == null ? 0 : h[0]);
        d.put("typeList", new JsonArray());
        d.put("vodTagList", new JsonArray());
        d.put("femaleList", actresses.ofFilm(c, vodId));
        // a series: one page of its episodes (the first the series itself), the one last watched (else the first) playing
        List<Object> episodes = new ArrayList<>();
        if (v.has("episodes")) {
            List<Integer> ids = new ArrayList<>(List.of(vodId));
            for (JsonElement e : v.getAsJsonArray("episodes")) ids.add(e.getAsJsonObject().get("vodId").getAsInt());
            int playing = h == null || h[1] == 0 ? vodId : h[1];
            for (int id : ids) episodes.add(Map.of("id", id, "isHighlight", id == playing, "startEndTime", Map.of("s", 0, "e", 0)));
        }
        d.put("episodeTabList", episodes.isEmpty() ? List.of() : List.of(Map.of("currentPage", 1, "isShow", 1)));
        d.put("episodeList", episodes);
        d.put("commentCount", comments.count(FILM_COMMENTS, vodId));
        d.put("favoritesCount", likeCount(v.get("kind").getAsString(), vodId));
        String cover = v.get("coverImg").getAsString();
        d.put("vodImgRs", Map.of("horizontalLarge", cover, "verticalLarge", cover, "horizontalPath", cover, "verticallyPath", cover));
        d.put("sizeMap", sizes(v));
        // the uploader (PVideoDetail.upIdInfo): the app tells him he is the film's author
        int up = lvideo.uploader(vodId);
        if (up != 0) {
            Map<String, Object> info = lvideo.author(c.userId(), up);
            info.put("fansCount", lvideo.fansOf(up).size());
            info.put("attentionUp", info.get("relation").equals(1));
            d.put("upIdInfo", info);
        }
        return d;
    }

    private boolean liked(Call c, int vodId) {
        Store.User u = store.user(c.userId());
        if (u == null) return false;
        synchronized (store) {
            for (java.util.Set<Integer> ids : u.likes.values()) {
                if (ids.contains(vodId)) return true;
            }
        }
        return false;
    }

    /** How many users like the video (among their likes of its kind). */
    private int likeCount(String kind, int vodId) {
        int n = 0;
        synchronized (store) {
            for (Store.User u : store.users.values()) if (u.likes.get(kind).contains(vodId)) n++;
        }
        return n;
    }

    /** The HLS address of each clarity (all the same stream here) and its size in bytes. */
    private Object address(Call c, int vodId) throws ApiError {
        JsonObject v = video(vodId);
        if (paid(v)) throw new ApiError(CODE_NEED_VIP, "VIP or a purchase is needed");
        String url = c.base() + v.get("playUrl").getAsString();
        JsonObject formats = new JsonObject();
        for (String clarity : CLARITIES) formats.addProperty(clarity, url);
        formats.addProperty("free", url);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("vodId", vodId);
        d.put("m3u8FormatMap", formats);
        d.put("sizeMap", sizes(v));
        d.put("rotate", 0);
        return d;
    }

    /** The size in bytes of each downloadable clarity (all the same stream here). */
    private static JsonObject sizes(JsonObject v) {
        int size = v.get("segments").getAsInt() * Media.PACKET * Media.SEGMENT_PACKETS;
        JsonObject sizes = new JsonObject();
        for (String clarity : CLARITIES) sizes.addProperty(clarity, size);
        return sizes;
    }

    private Object addHistory(Call c) throws ApiError {
        JsonObject q = c.dataObject();
        int vodId = q.has("id") ? q.get("id").getAsInt() : 0;
        video(vodId);
        int position = q.has("position") ? q.get("position").getAsInt() : 0;
        if (position < 0) throw new ApiError("0101", "the position is negative");
        int episodeId = q.has("episodeId") ? q.get("episodeId").getAsInt() : 0;
        synchronized (history) {
            history.computeIfAbsent(c.userId(), k -> new LinkedHashMap<>()).put(vodId, new int[]{position, episodeId});
        }
        return null;
    }

    private Object submitFeedback(Call c) throws ApiError {
        JsonObject q = c.dataObject();
        JsonElement types = q.get("typeList");
        if (types == null || !types.isJsonArray() || types.getAsJsonArray().isEmpty()) {
            throw new ApiError("0101", "choose a problem type");
        }
        q.addProperty("userId", c.userId());
        synchronized (feedbacks) {
            feedbacks.add(q);
        }
        return null;
    }
}
