/*
 * Stand-in backend (stubs/server): the short and long video module's calls (com.pelvitec.movie.lvideo,
 * paths /api/app/video/vod/<name>) - the short-video lists (followed, recommended, tags, rankings,
 * an uploader's works and likes), likes and follows, comments, reports, uploads with their review,
 * the creator levels, and the play and download addresses. The seed's short videos are released
 * videos of the first seed user; uploads wait for a review. A long upload, once released, is a film
 * of the store like the seeded ones (the player, the search and the media server find it), its media
 * as long as the upload. A video with a price is paid: unbought,
 * its address is the trial of its free window (hasBuy false: the app offers the purchase), and its
 * purchase answers 3011, since no purchase is ever paid here. Everything is kept while the server runs.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class LVideoApi {
    /** The video needs a purchase (the same answer as the player's). */
    static final String CODE_NOT_PAID = "3011";
    static final String CODE_BAD_REQUEST = "0101";
    static final int RELEASED = 1;
    static final int IN_REVIEW = 0;
    static final int TAKEN_DOWN = 2;
    /** The video categories an upload of a long video can carry. */
    static final String[] CATEGORIES = {"Drama", "Comedy", "Travel", "Music", "Sport", "Animals"};

    /** A short or long video of this module. */
    static final class Vid {
        int id;
        String title;
        String cover;
        String playUrl;
        int segments;
        /** Its length in seconds, as the app is told (a seeded video's own duration). */
        int duration;
        int upUid;
        boolean longVideo;
        int price;
        /** The free window of a paid video (seconds from, to) that the trial plays. */
        int[] freeTime = {0, 10};
        int status = RELEASED;
        boolean top;
        long time = System.currentTimeMillis();
        List<String> tags = new ArrayList<>();
        String reviewName = "";
    }

    static final class Comment {
        int id;
        int vodId;
        int userId;
        String content;
        long createTime = System.currentTimeMillis();
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    private final Store store;
    private final List<Vid> vids = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    /** userId -> the uploaders the user follows */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** userId -> creator application state (0 none, 1 applied) */
    private final Map<Integer, Integer> applications = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    private int nextId = 1000;
    private int nextCommentId = 1;

    private LVideoApi(Store store) {
        this.store = store;
        int owner = store.users.isEmpty() ? 0 : store.users.keySet().iterator().next();
        long seeded = System.currentTimeMillis(); // the seeds share one time: they list by id
        for (JsonElement e : store.videos) {
            JsonObject v = e.getAsJsonObject();
            Vid vid = new Vid();
            vid.id = v.get("vodId").getAsInt();
            vid.title = v.get("vodName").getAsString();
            vid.cover = v.get("coverImg").getAsString();
            vid.playUrl = v.get("playUrl").getAsString();
            vid.segments = v.get("segments").getAsInt();
            vid.duration = v.has("duration") ? v.get("duration").getAsInt() : (int) (vid.segments * Media.SEGMENT_SECONDS);
            vid.longVideo = !"short".equals(v.get("kind").getAsString());
            vid.price = PlayerApi.paid(v) ? v.get("price").getAsInt() : 0;
            vid.upUid = owner;
            vid.time = seeded;
            vids.add(vid);
            nextId = Math.max(nextId, vid.id + 1);
        }
    }

    static LVideoApi register(Server server) {
        LVideoApi api = new LVideoApi(server.store);
        // the short-video lists
        server.add("vod/queryAttentionVideoList", c -> api.list(c, api.attention(c)));
        server.add("vod/queryRecommendVideoList", c -> api.list(c, api.released(false)));
        server.add("vod/mainVideoList", c -> api.list(c, api.released(false)));
        server.add("vod/worksVideoList", c -> api.list(c, api.worksOf(HomeApi.intOf(c.data()), false, RELEASED)));
        server.add("vod/likesVideoList", c -> api.list(c, api.likesOf(HomeApi.intOf(c.data()))));
        server.add("vod/searchLikesVideoList", c -> api.list(c, api.search(api.likesOf(c.userId()), c)));
        server.add("vod/tagVideoList", c -> api.list(c, api.tagged(c.dataObject())));
        server.add("vod/queryShortRank", c -> api.list(c, api.ranked(c.dataObject())));
        server.add("vod/queryUserUploadArea", c -> api.list(c, api.area(c.dataObject())));
        server.add("vod/searchShortVodOptScoll", c -> api.list(c, api.search(api.released(false), c)));
        server.add("vod/queryModuleMore", server.endpoint("queryModuleVod"));
        server.add("vod/queryWonderfulFind", api::wonderfulFind);
        server.add("vod/queryShortUserRank", api::userRank);
        // the creator centre: the user's works by state, and the creators ranked
        server.add("creator/createCenter", c -> Map.of(
                "upNum", api.worksOf(c.userId(), false, RELEASED).size() + api.worksOf(c.userId(), true, RELEASED).size(),
                "reject", api.worksOf(c.userId(), false, TAKEN_DOWN).size() + api.worksOf(c.userId(), true, TAKEN_DOWN).size(),
                "downNum", api.worksOf(c.userId(), false, IN_REVIEW).size() + api.worksOf(c.userId(), true, IN_REVIEW).size()));
        server.add("creator/createCenterRank", api::creatorRank);
        // an uploader's user info carries his creators' group page (SessionUser.createPotatoUrl): the Me tab offers him the creator centre
        Server.Endpoint info = server.endpoint("getUserInfo");
        server.add("getUserInfo", c -> api.creatorGroup(c, info.call(c)));
        server.add("vod/queryShortUserRankTopOne", api::topOne);
        server.add("vod/queryHotShortVideoTagList", c -> api.hotTags());
        server.add("vod/getSearchTypeInfo", c -> api.categories());
        server.add("vod/queryWorksVideoInfo", c -> api.json(c, api.vid(HomeApi.intOf(c.data()))));
        // the short videos of a list of ids (the liked ones that the app keeps), in that order
        server.add("vod/queryShortVodInfoByCursor", api::byIds);
        // the user's works and purchases
        server.add("vod/worksVideoListNew", c -> api.list(c, api.worksOf(c.userId(), false, RELEASED)));
        server.add("vod/uploadVideoList", c -> api.list(c, api.worksOf(c.userId(), false, IN_REVIEW)));
        server.add("vod/downVideoList", c -> api.list(c, api.worksOf(c.userId(), false, TAKEN_DOWN)));
        server.add("vod/userReleaseWorksNew", c -> api.list(c, api.worksOf(c.userId(), true, RELEASED)));
        server.add("vod/userSnapshotWorks", c -> api.list(c, api.worksOf(c.userId(), true, IN_REVIEW)));
        server.add("vod/downlongVideoList", c -> api.list(c, api.worksOf(c.userId(), true, TAKEN_DOWN)));
        server.add("vod/userReleaseWorks", c -> api.list(c, api.worksOf(HomeApi.intOf(c.data()), true, RELEASED)));
        server.add("vod/deleteVideo", api::deleteVideo);
        // data 1: the Free tab's purchases (those that cost nothing), else the Paid tab's
        server.add("vod/shortVideoBuy", c -> api.list(c, api.boughtOf(c.userId(), false, HomeApi.intOf(c.data()) == 1)));
        server.add("vod/longVideoBuy", c -> api.list(c, api.boughtOf(c.userId(), true, HomeApi.intOf(c.data()) == 1)));
        server.add("vod/deleteBuyVideo", api::deleteBought);
        // the short videos' likes, of the uploaded ones too (the store holds no uploaded short video)
        server.add("batchLikeVideo", c -> StartApi.like(server.store, c, api.shortIds(c), "short", true));
        server.add("batchUnlikeVideo", c -> {
            StartApi.like(server.store, c, api.shortIds(c), "short", false);
            return "";
        });
        server.add("vod/buyShortVideo", api::buy);
        server.add("vod/buyVideo", api::buy);
        server.add("vod/setShortTop", api::setTop);
        server.add("vod/setLongTop", api::setTop);
        // play, like, download
        server.add("vod/getPlayAddr", c -> api.address(c, c.dataObject().has("vodId") ? c.dataObject().get("vodId").getAsInt() : 0));
        server.add("vod/downloadAddr", c -> api.address(c, HomeApi.intOf(c.data())));
        server.add("vod/getBootadsVideoAddr", api::adVideo);
        server.add("vod/likeVideo", c -> api.like(c, HomeApi.intOf(c.data()), true));
        server.add("vod/unLikeVideo", c -> api.like(c, HomeApi.intOf(c.data()), false));
        server.add("vod/unlikeVideo", api::unlikeAll);
        server.add("vod/queryPhotoAlbum", api::photoAlbum);
        // uploaders
        server.add("vod/queryUpUserInfo", c -> api.author(c.userId(), HomeApi.intOf(c.data())));
        server.add("vod/upUserStat", c -> api.stat(c, HomeApi.intOf(c.data())));
        server.add("vod/subscribeUpUser", c -> api.follow(c, HomeApi.intOf(c.data()), true));
        server.add("vod/unsubscribeUpUser", c -> api.follow(c, HomeApi.intOf(c.data()), false));
        server.add("vod/queryFollowerList", c -> HomeApi.page(c, api.authors(c.userId(), api.followsOf(HomeApi.intOf(c.data())))));
        server.add("vod/queryFansList", c -> HomeApi.page(c, api.authors(c.userId(), api.fansOf(HomeApi.intOf(c.data())))));
        server.add("vod/upLevelCenter", api::levelCenter);
        server.add("vod/creatorApplication", api::applyCreator);
        server.add("vod/queryUpLevelLimit", api::levelLimit);
        server.add("vod/validateUpLevelUpload", api::validateUpload);
        // comments and reports
        server.add("vod/queryComment", api::queryComment);
        server.add("vod/submitComment", api::submitComment);
        server.add("vod/likeComment", api::likeComment);
        server.add("vod/reportComment", api::reportComment);
        server.add("vod/submitShortVideoFeedback", api::report);
        // uploads and their review
        server.add("vod/getUploadConfig", c -> api.uploadConfig());
        server.add("vod/videoTitleCheck", api::titleCheck);
        server.add("vod/uploadVideo", api::upload);
        server.add("vod/getReviewVideo", c -> api.reviewJson(c, api.nextInReview(false)));
        server.add("vod/getReviewLongVideo", c -> api.longReview(c, api.nextInReview(true)));
        server.add("vod/reviewVideo", api::review);
        server.add("vod/reviewLongVideo", api::review);
        return api;
    }

    // ---- lists ----

    private synchronized List<Vid> released(boolean longVideo) {
        List<Vid> list = new ArrayList<>();
        for (Vid v : vids) if (v.status == RELEASED && v.longVideo == longVideo) list.add(v);
        list.sort(Comparator.comparing((Vid v) -> !v.top).thenComparing(v -> -v.time).thenComparing(v -> v.id));
        return list;
    }

    private synchronized List<Vid> worksOf(int upUid, boolean longVideo, int status) {
        List<Vid> list = new ArrayList<>();
        for (Vid v : vids) if (v.upUid == upUid && v.longVideo == longVideo && v.status == status) list.add(v);
        list.sort(Comparator.comparing((Vid v) -> !v.top).thenComparing(v -> -v.time).thenComparing(v -> v.id));
        return list;
    }

    private synchronized List<Vid> likesOf(int userId) {
        Store.User u = store.user(userId);
        List<Vid> list = new ArrayList<>();
        if (u == null) return list;
        for (int id : store.likes(u, "short")) {
            Vid v = find(id);
            if (v != null && v.status == RELEASED) list.add(v);
        }
        return list;
    }

    private synchronized List<Vid> attention(Call c) {
        Set<Integer> ups = followsOf(c.userId());
        List<Vid> list = new ArrayList<>();
        for (Vid v : released(false)) if (ups.contains(v.upUid)) list.add(v);
        return list;
    }

    private List<Vid> search(List<Vid> from, Call c) {
        JsonObject d = c.dataObject();
        String text = d.has("content") ? d.get("content").getAsString() : d.has("title") ? d.get("title").getAsString() : "";
        List<Vid> list = new ArrayList<>();
        for (Vid v : from) if (v.title.toLowerCase().contains(text.toLowerCase())) list.add(v);
        return list;
    }

    /** SortRule {type: 1 newest, 2 hottest; tagName} */
    private List<Vid> tagged(JsonObject rule) {
        String tag = rule.has("tagName") && !rule.get("tagName").isJsonNull() ? rule.get("tagName").getAsString() : "";
        List<Vid> list = new ArrayList<>();
        for (Vid v : released(false)) if (v.tags.contains(tag)) list.add(v);
        if (rule.has("type") && rule.get("type").getAsInt() == 2) list.sort(Comparator.comparing(v -> -likeCount(v.id)));
        return list;
    }

    /** SortRankRule {dateType: 1 day, 2 week, 3 month; queryType: 2 plays, 3 likes, 4 comments, 5 newest} */
    private List<Vid> ranked(JsonObject rule) {
        long days = !rule.has("dateType") ? 1 : rule.get("dateType").getAsInt() == 3 ? 30 : rule.get("dateType").getAsInt() == 2 ? 7 : 1;
        int queryType = rule.has("queryType") ? rule.get("queryType").getAsInt() : 2;
        long since = System.currentTimeMillis() - days * 24 * 3600_000L;
        List<Vid> list = new ArrayList<>();
        for (Vid v : released(false)) if (v.time >= since || v.id < 1000) list.add(v);
        if (queryType == 4) list.sort(Comparator.comparing(v -> -commentCount(v.id)));
        else if (queryType == 5) list.sort(Comparator.comparing(v -> -v.time));
        else list.sort(Comparator.comparing(v -> -likeCount(v.id)));
        return list;
    }

    /** SortAreaRule {sortType: 0 newest, 1 most commented, 2 most liked} */
    private List<Vid> area(JsonObject rule) {
        int sort = rule.has("sortType") ? rule.get("sortType").getAsInt() % 3 : 0;
        List<Vid> list = released(false);
        if (sort == 1) list.sort(Comparator.comparing(v -> -commentCount(v.id)));
        else if (sort == 2) list.sort(Comparator.comparing(v -> -likeCount(v.id)));
        else list.sort(Comparator.comparing(v -> -v.time));
        return list;
    }

    private List<JsonObject> list(Call c, List<Vid> all) {
        List<JsonObject> out = new ArrayList<>();
        for (Vid v : HomeApi.page(c, all)) out.add(json(c, v));
        return out;
    }

    /** A video as the lists read it (LVideoPage, and the works lists' PublicVideoPage). */
    JsonObject json(Call c, Vid v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("title", v.title);
        o.addProperty("name", v.title);
        o.addProperty("coverAddr", v.cover);
        o.addProperty("verticalCover", v.cover);
        o.add("vodImgRs", Server.GSON.toJsonTree(Map.of("horizontalLarge", v.cover, "verticalLarge", v.cover)));
        o.addProperty("playAddr", c.base() + v.playUrl);
        // the work's state as the works list labels it: 1 under review, 3 listed, 4 removed (0 is a deleted work)
        o.addProperty("showState", v.status == RELEASED ? 3 : v.status == IN_REVIEW ? 1 : 4);
        o.addProperty("likeCount", likeCount(v.id));
        o.addProperty("commentCount", commentCount(v.id));
        boolean liked = liked(c.userId(), v.id);
        o.addProperty("like", liked);
        o.addProperty("isLike", liked ? 1 : 0);
        o.addProperty("price", v.price);
        o.addProperty("toll", v.price > 0);
        o.addProperty("canDownload", v.price > 0 ? 0 : 1);
        o.addProperty("fullDuration", v.duration);
        int seconds = v.duration;
        o.addProperty("filmTime", String.format("%02d:%02d", seconds / 60, seconds % 60));
        o.addProperty("uploadByYourself", v.upUid == c.userId());
        o.addProperty("top", v.top ? 1 : 0);
        o.addProperty("reviewName", v.reviewName);
        // lVideoType 2 marks an ad page in the app: the module's videos are 0 (short) or 1 (long)
        o.addProperty("lVideoType", v.longVideo ? 1 : 0);
        o.addProperty("buyPeopleTotal", 0);
        JsonArray tags = new JsonArray();
        for (int i = 0; i < v.tags.size(); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("name", v.tags.get(i));
            tags.add(t);
        }
        o.add("vodTagMaps", tags);
        o.add("upUser", Server.GSON.toJsonTree(author(c.userId(), v.upUid)));
        return o;
    }

    // ---- tags and rankings ----

    private synchronized Map<String, List<Vid>> byTag() {
        Map<String, List<Vid>> map = new LinkedHashMap<>();
        for (Vid v : released(false)) for (String t : v.tags) map.computeIfAbsent(t, k -> new ArrayList<>()).add(v);
        return map;
    }

    /** The tags of the released short videos, most used first, each with its first videos (FoundTagBean). */
    private Object wonderfulFind(Call c) {
        List<Map.Entry<String, List<Vid>>> entries = new ArrayList<>(byTag().entrySet());
        entries.sort(Comparator.comparing(e -> -e.getValue().size()));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<Vid>> e : HomeApi.page(c, entries)) {
            JsonObject o = new JsonObject();
            o.addProperty("tagName", e.getKey());
            JsonArray list = new JsonArray();
            for (Vid v : e.getValue().subList(0, Math.min(3, e.getValue().size()))) list.add(json(c, v));
            o.add("vodList", list);
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> hotTags() {
        List<JsonObject> out = new ArrayList<>();
        int id = 1;
        for (String t : byTag().keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id++);
            o.addProperty("name", t);
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> categories() {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", CATEGORIES[i]);
            out.add(o);
        }
        return out;
    }

    /** The uploaders ranked (data {type}: 1 by their videos' likes... by uploads, otherwise by fans). */
    private Object userRank(Call c) {
        int type = c.dataObject().has("type") ? c.dataObject().get("type").getAsInt() : 1;
        Map<Integer, int[]> ups = new LinkedHashMap<>();
        for (Vid v : released(false)) {
            int[] s = ups.computeIfAbsent(v.upUid, k -> new int[2]);
            s[0] += likeCount(v.id);
        }
        for (int up : ups.keySet()) ups.get(up)[1] = fansOf(up).size();
        List<Integer> order = new ArrayList<>(ups.keySet());
        order.sort(Comparator.comparing(up -> -(type == 1 ? ups.get(up)[0] : ups.get(up)[1])));
        List<JsonObject> out = new ArrayList<>();
        int rank = 1;
        for (int up : order) {
            Store.User u = store.user(up);
            JsonObject o = new JsonObject();
            o.addProperty("rank", rank++);
            o.addProperty("upUid", up);
            o.addProperty("upName", u == null ? "" : u.nickName);
            o.addProperty("upImg", u == null ? "" : u.avatarPath);
            o.addProperty("playCount", ups.get(up)[0]);
            o.addProperty("fansCount", ups.get(up)[1]);
            out.add(o);
        }
        return HomeApi.page(c, out);
    }

    /** The creators (uploaders of works released within data.rankRange: DAY, WEEK, MONTH) by data.rankType: POPULARITY likes, FANS fans; money earned is none here. */
    private Object creatorRank(Call c) {
        String rankType = c.dataObject().has("rankType") ? c.dataObject().get("rankType").getAsString() : "";
        String range = c.dataObject().has("rankRange") ? c.dataObject().get("rankRange").getAsString() : "DAY";
        long since = System.currentTimeMillis() - ("MONTH".equals(range) ? 30 : "WEEK".equals(range) ? 7 : 1) * 24 * 3600_000L;
        Map<Integer, int[]> ups = new LinkedHashMap<>();
        for (Vid v : vids) {
            if (v.status != RELEASED || v.time < since) continue;
            ups.computeIfAbsent(v.upUid, k -> new int[2])[0] += likeCount(v.id);
        }
        for (int up : ups.keySet()) ups.get(up)[1] = fansOf(up).size();
        List<Integer> order = new ArrayList<>(ups.keySet());
        if ("POPULARITY".equals(rankType)) order.sort(Comparator.comparing(up -> -ups.get(up)[0]));
        if ("FANS".equals(rankType)) order.sort(Comparator.comparing(up -> -ups.get(up)[1]));
        List<JsonObject> out = new ArrayList<>();
        for (int up : order) {
            Store.User u = store.user(up);
            JsonObject o = new JsonObject();
            o.addProperty("userId", up);
            o.addProperty("nickname", u == null ? "" : u.nickName);
            o.addProperty("avatarPath", u == null ? "" : u.avatarPath);
            o.addProperty("userType", 0); // the VIP level the ranking shows: none, the server never takes money
            o.addProperty("createFlag", true);
            o.addProperty("popularityValue", ups.get(up)[0]);
            o.addProperty("fansValue", ups.get(up)[1]);
            o.addProperty("consumerValue", 0);
            o.addProperty("makeMoneyValue", 0);
            out.add(o);
        }
        return HomeApi.page(c, out);
    }

    /** The user info, with the creators' group page for an uploader (a user with uploaded videos). */
    @SuppressWarnings("unchecked")
    private Object creatorGroup(Call c, Object info) {
        boolean uploader;
        synchronized (this) {
            uploader = vids.stream().anyMatch(v -> v.upUid == c.userId());
        }
        if (uploader) ((Map<String, Object>) ((Map<String, Object>) info).get("userDetail")).put("createPotatoUrl", c.base() + "/web/creators-group.html");
        return info;
    }

    /** The first video of each ranking (HotTopBean): type is the ranking's queryType. */
    private Object topOne(Call c) {
        List<JsonObject> out = new ArrayList<>();
        int[][] rankings = {{2}, {3}, {4}, {5}};
        for (int[] r : rankings) {
            JsonObject rule = new JsonObject();
            rule.addProperty("dateType", 1);
            rule.addProperty("queryType", r[0]);
            List<Vid> list = ranked(rule);
            if (list.isEmpty()) continue;
            Vid v = list.get(0);
            Store.User u = store.user(v.upUid);
            JsonObject o = new JsonObject();
            o.addProperty("type", r[0]);
            o.addProperty("title", v.title);
            o.addProperty("coverAddr", v.cover);
            o.addProperty("upUid", v.upUid);
            o.addProperty("upName", u == null ? "" : u.nickName);
            o.addProperty("upImg", u == null ? "" : u.avatarPath);
            out.add(o);
        }
        return out;
    }

    // ---- likes, follows, uploaders ----

    private List<JsonObject> byIds(Call c) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement ids = c.dataObject().get("vodIdList");
        if (ids == null || !ids.isJsonArray()) return out;
        for (JsonElement id : ids.getAsJsonArray()) {
            Vid v = find(id.getAsInt());
            if (v != null && !v.longVideo) out.add(json(c, v));
        }
        return out;
    }

    private synchronized Vid find(int id) {
        for (Vid v : vids) if (v.id == id) return v;
        return null;
    }

    /** The user who uploaded the video, 0 for no such video. */
    int uploader(int id) {
        Vid v = find(id);
        return v == null ? 0 : v.upUid;
    }

    /** The ids in data, each of a short video here. */
    private List<Integer> shortIds(Call c) throws ApiError {
        List<Integer> ids = StartApi.ids(c.data());
        for (int id : ids) {
            Vid v = find(id);
            if (v == null || v.longVideo) throw new ApiError("3002", "no such short video: " + id);
        }
        return ids;
    }

    private Vid vid(int id) throws ApiError {
        Vid v = find(id);
        if (v == null) throw new ApiError(PlayerApi.CODE_OFF_SHELF, "the video is off the shelf");
        return v;
    }

    private synchronized boolean liked(int userId, int vodId) {
        Store.User u = store.user(userId);
        return u != null && u.likes.get("short").contains(vodId);
    }

    private synchronized int likeCount(int vodId) {
        int n = 0;
        for (Store.User u : store.users.values()) if (u.likes.get("short").contains(vodId)) n++;
        return n;
    }

    private synchronized int commentCount(int vodId) {
        int n = 0;
        for (Comment cm : comments) if (cm.vodId == vodId) n++;
        return n;
    }

    private Object like(Call c, int vodId, boolean like) throws ApiError {
        vid(vodId);
        synchronized (this) {
            Set<Integer> likes = store.user(c.userId()).likes.get("short");
            if (like) likes.add(vodId);
            else likes.remove(vodId);
        }
        return "";
    }

    private Object unlikeAll(Call c) {
        synchronized (this) {
            Set<Integer> likes = store.user(c.userId()).likes.get("short");
            JsonElement d = c.data();
            if (d != null && d.isJsonArray()) for (JsonElement id : d.getAsJsonArray()) likes.remove(id.getAsInt());
        }
        return "";
    }

    synchronized Set<Integer> followsOf(int userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** What others did to this user (message type 4 likes of their videos, 5 comments on them, 6 new fans), newest first. */
    synchronized List<Map<String, Object>> interactions(int userId, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (type == 6) {
            Set<Integer> mine = follows.getOrDefault(userId, Set.of());
            for (int fan : fansOf(userId)) out.add(0, interaction(fan, "", 0, !mine.contains(fan)));
        }
        for (Vid v : vids) {
            if (v.upUid != userId) continue;
            if (type == 4) {
                for (Store.User u : store.users.values()) {
                    if (u.userId != userId && u.likes.get(v.longVideo ? "long" : "short").contains(v.id)) out.add(interaction(u.userId, v.title, v.id, false));
                }
            }
            if (type == 5) {
                for (Comment cm : comments) {
                    if (cm.vodId == v.id && cm.userId != userId) out.add(0, interaction(cm.userId, cm.content, v.id, false));
                }
            }
        }
        return out;
    }

    private Map<String, Object> interaction(int from, String content, int vodId, boolean showFans) {
        Store.User u = store.user(from);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sendUserId", from);
        m.put("sendUserName", u == null ? "" : u.nickName);
        m.put("sendAvatarUrl", u == null ? "" : u.avatarPath);
        m.put("content", content);
        m.put("createTime", "");
        m.put("videoId", vodId);
        m.put("showFans", showFans);
        return m;
    }

    synchronized Set<Integer> fansOf(int upUid) {
        Set<Integer> fans = new LinkedHashSet<>();
        for (Map.Entry<Integer, Set<Integer>> e : follows.entrySet()) if (e.getValue().contains(upUid)) fans.add(e.getKey());
        return fans;
    }

    private Object follow(Call c, int upUid, boolean follow) throws ApiError {
        if (store.user(upUid) == null) throw new ApiError(CODE_BAD_REQUEST, "no such uploader");
        if (upUid == c.userId()) throw new ApiError(CODE_BAD_REQUEST, "you cannot follow yourself");
        synchronized (this) {
            if (follow) followsOf(c.userId()).add(upUid);
            else followsOf(c.userId()).remove(upUid);
        }
        return "";
    }

    /** An uploader as the viewer sees him (ShortAuthorRep); relation 1 when followed. */
    synchronized Map<String, Object> author(int viewer, int upUid) {
        Store.User u = store.user(upUid);
        boolean followed = followsOf(viewer).contains(upUid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("upUid", upUid);
        d.put("upId", upUid);
        d.put("upName", u == null ? "" : u.nickName);
        d.put("upAvatar", u == null ? "" : u.avatarPath);
        d.put("notice", followed);
        d.put("relation", followed ? 1 : 0);
        d.put("author", viewer == upUid);
        d.put("createFlag", applications.getOrDefault(upUid, 0) == 1);
        d.put("invitationCode", u == null ? "" : u.invitationCode);
        return d;
    }

    private List<Map<String, Object>> authors(int viewer, Set<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : ids) out.add(author(viewer, id));
        return out;
    }

    private Object stat(Call c, int userId) throws ApiError {
        Store.User u = store.user(userId == 0 ? c.userId() : userId);
        if (u == null) throw new ApiError(CODE_BAD_REQUEST, "no such user");
        synchronized (this) {
            long likes = 0;
            for (Vid v : vids) if (v.upUid == u.userId) likes += likeCount(v.id);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("followerCount", followsOf(u.userId).size());
            d.put("fansCount", fansOf(u.userId).size());
            d.put("totalLikeCount", likes);
            d.put("longAndShortLikeCount", u.likes.get("long").size() + u.likes.get("short").size());
            d.put("createFlag", applications.getOrDefault(u.userId, 0) == 1);
            d.put("signature", u.signature);
            d.put("gender", u.gender);
            d.put("userType", u.badge);
            Vid attest = find(u.attestVid);
            if (attest != null) {
                d.put("attestVid", attest.id);
                d.put("coverAddr", attest.cover);
            }
            return d;
        }
    }

    // ---- play and download ----

    private Object address(Call c, int vodId) throws ApiError {
        Vid v = vid(vodId);
        if (v.status != RELEASED && v.upUid != c.userId()) throw new ApiError(PlayerApi.CODE_OFF_SHELF, "the video is not released");
        // not bought: the trial of the free window, and the purchase is offered
        boolean open = v.price == 0 || boughtOf(c.userId(), v.longVideo, false).contains(v);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("vodId", v.id);
        d.put("playAddr", c.base() + v.playUrl + (open ? "" : "?t=" + v.freeTime[0] + "-" + v.freeTime[1]));
        d.put("title", v.title);
        d.put("duration", v.duration);
        d.put("fullDuration", v.duration);
        d.put("size", v.segments * Media.PACKET * Media.SEGMENT_PACKETS);
        boolean liked = liked(c.userId(), v.id);
        d.put("like", liked);
        d.put("isLike", liked ? 1 : 0);
        d.put("serverIsLike", liked ? 1 : 0);
        d.put("likeCount", likeCount(v.id));
        d.put("serverLikeCount", likeCount(v.id));
        d.put("commentCount", commentCount(v.id));
        d.put("relation", followsOf(c.userId()).contains(v.upUid) ? 1 : 0);
        d.put("upUId", v.upUid);
        List<Map<String, Object>> tags = new ArrayList<>();
        for (int i = 0; i < v.tags.size(); i++) tags.add(Map.of("id", i + 1, "name", v.tags.get(i)));
        d.put("tagDTOS", tags);
        d.put("buy", open);
        d.put("hasBuy", open);
        return d;
    }

    private Object adVideo(Call c) throws ApiError {
        int id = HomeApi.intOf(c.data());
        for (JsonElement e : store.ads) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.get("id").getAsInt() == id && ad.has("videoUrl")) return c.base() + "/" + ad.get("videoUrl").getAsString();
        }
        throw new ApiError(CODE_BAD_REQUEST, "the ad has no video");
    }

    /** The clips joined to a download: none are set up here, so the video is saved as it is. */
    private Object photoAlbum(Call c) throws ApiError {
        vid(c.dataObject().has("vodId") ? c.dataObject().get("vodId").getAsInt() : 0);
        JsonObject d = new JsonObject();
        d.add("map", new JsonObject());
        return d;
    }

    // ---- purchases (never paid here) ----

    private synchronized List<Vid> boughtOf(int userId, boolean longVideo, boolean free) {
        List<Vid> list = new ArrayList<>();
        for (int id : store.user(userId) == null ? Set.<Integer>of() : store.user(userId).bought) {
            Vid v = find(id);
            if (v != null && v.longVideo == longVideo && (v.price == 0) == free) list.add(v);
        }
        return list;
    }

    /** A purchase goes to the billing service, which answers unpaid: nothing is bought. */
    private Object buy(Call c) throws ApiError {
        int vodId = c.dataObject().has("vodId") ? c.dataObject().get("vodId").getAsInt() : HomeApi.intOf(c.data());
        Vid v = vid(vodId);
        if (v.price == 0) throw new ApiError(CODE_BAD_REQUEST, "the video is free");
        throw new ApiError(CODE_NOT_PAID, "the purchase is not paid");
    }

    private Object deleteBought(Call c) {
        synchronized (this) {
            Set<Integer> mine = store.user(c.userId()).bought;
            JsonElement ids = c.dataObject().get("ids");
            boolean free = c.dataObject().has("free") && c.dataObject().get("free").getAsBoolean();
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) {
                Vid v = find(id.getAsInt());
                if (v != null && (v.price == 0) == free) mine.remove(v.id);
            }
        }
        return "";
    }

    // ---- works ----

    private Object deleteVideo(Call c) throws ApiError {
        JsonElement ids = c.dataObject().get("ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiError(CODE_BAD_REQUEST, "no video chosen");
        synchronized (this) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Vid v = find(id.getAsInt());
                if (v == null || v.upUid != c.userId()) continue;
                vids.remove(v);
                if (v.longVideo) store.putVideo(v.id, null); // no longer a film of the store
            }
        }
        return "";
    }

    private Object setTop(Call c) throws ApiError {
        Vid v = vid(c.dataObject().has("id") ? c.dataObject().get("id").getAsInt() : 0);
        if (v.upUid != c.userId()) throw new ApiError(CODE_BAD_REQUEST, "not your video");
        synchronized (this) {
            v.top = c.dataObject().has("top") && c.dataObject().get("top").getAsInt() == 1;
        }
        return true;
    }

    // ---- comments and reports ----

    /** data {vodId, lastId}: the comments after lastId, newest first. */
    private Object queryComment(Call c) {
        JsonObject d = c.dataObject();
        int vodId = d.has("vodId") ? d.get("vodId").getAsInt() : 0;
        int lastId = d.has("lastId") ? d.get("lastId").getAsInt() : 0;
        List<JsonObject> out = new ArrayList<>();
        synchronized (this) {
            int total = commentCount(vodId);
            for (int i = comments.size() - 1; i >= 0 && out.size() < c.pageSize(); i--) {
                Comment cm = comments.get(i);
                if (cm.vodId != vodId || (lastId > 0 && cm.id >= lastId)) continue;
                Store.User u = store.user(cm.userId);
                Vid v = find(vodId);
                JsonObject o = new JsonObject();
                o.addProperty("id", cm.id);
                o.addProperty("commentCount", total);
                o.addProperty("nickName", u == null ? "" : u.nickName);
                o.addProperty("avatarUrl", u == null ? "" : u.avatarPath);
                o.addProperty("likeNum", cm.likes.size());
                o.addProperty("likeFlag", cm.likes.contains(c.userId()));
                o.addProperty("content", cm.content);
                o.addProperty("userId", cm.userId);
                o.addProperty("up", v != null && v.upUid == cm.userId);
                o.addProperty("createTime", cm.createTime);
                out.add(o);
            }
        }
        return out;
    }

    private Object submitComment(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        String content = d.has("content") && !d.get("content").isJsonNull() ? d.get("content").getAsString().trim() : "";
        if (content.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "the comment is empty");
        vid(d.has("vodId") ? d.get("vodId").getAsInt() : 0);
        Comment cm = new Comment();
        synchronized (this) {
            cm.id = nextCommentId++;
            cm.vodId = d.get("vodId").getAsInt();
            cm.userId = c.userId();
            cm.content = content;
            comments.add(cm);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", cm.id);
        r.put("createTime", cm.createTime);
        return r;
    }

    private synchronized Comment comment(int id) throws ApiError {
        for (Comment cm : comments) if (cm.id == id) return cm;
        throw new ApiError(CODE_BAD_REQUEST, "no such comment");
    }

    /** Likes the comment, or takes the like back: operateType true when it is liked now. */
    private Object likeComment(Call c) throws ApiError {
        Comment cm = comment(HomeApi.intOf(c.data()));
        boolean liked;
        synchronized (this) {
            liked = cm.likes.add(c.userId());
            if (!liked) cm.likes.remove(c.userId());
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("operateState", 1);
        r.put("operateType", liked);
        return r;
    }

    private Object reportComment(Call c) throws ApiError {
        Comment cm = comment(HomeApi.intOf(c.data()));
        JsonObject r = new JsonObject();
        r.addProperty("commentId", cm.id);
        r.addProperty("userId", c.userId());
        synchronized (this) {
            reports.add(r);
        }
        return new JsonObject();
    }

    /** A report of a video or an uploader (ReportSubmitBean): the reasons and the text are kept. */
    private Object report(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        boolean noReason = !d.has("typeList") || d.get("typeList").isJsonNull() || d.get("typeList").getAsString().isEmpty();
        if (noReason) throw new ApiError(CODE_BAD_REQUEST, "no reason chosen");
        JsonObject r = d.deepCopy();
        r.addProperty("reporter", c.userId());
        synchronized (this) {
            reports.add(r);
        }
        return "";
    }

    // ---- uploads and review ----

    private Map<String, Object> uploadConfig() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("maxSize", 200);
        d.put("longMaxSize", 2048);
        d.put("minDuration", 3);
        d.put("maxDuration", 300);
        d.put("longMinDuration", 300);
        d.put("longMaxDuration", 7200);
        d.put("videoTrialDuration", "10,60");
        d.put("openBuy", true);
        d.put("uploadFeeSwitch", true);
        d.put("paidVodUpload", new int[]{100, 500, 1000, 5000, 0, 1});
        d.put("longPaidVodUpload", new int[]{500, 2000, 2000, 10000, 0, 1});
        d.put("maxPrice", 5000);
        d.put("longMaxPrice", 10000);
        d.put("vodQualityConfig", "360,640,300");
        return d;
    }

    /** TitleCheckBean {title}: a title is from 4 to 50 characters and not the title of another video. */
    private Object titleCheck(Call c) throws ApiError {
        String title = c.dataObject().has("title") ? c.dataObject().get("title").getAsString().trim() : "";
        if (title.length() < 4 || title.length() > 50) throw new ApiError(CODE_BAD_REQUEST, "the title must have 4 to 50 characters");
        synchronized (this) {
            for (Vid v : vids) if (v.title.equalsIgnoreCase(title)) throw new ApiError(CODE_BAD_REQUEST, "the title is taken");
        }
        return "";
    }

    /** UploadAppServiceRequest: the video waits for a review. */
    private Object upload(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        String title = d.has("title") && !d.get("title").isJsonNull() ? d.get("title").getAsString().trim() : "";
        String playAddr = d.has("playAddr") && !d.get("playAddr").isJsonNull() ? d.get("playAddr").getAsString() : "";
        if (title.isEmpty() || playAddr.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "a title and a video are needed");
        Vid v = new Vid();
        v.title = title;
        v.playUrl = playAddr.startsWith("/") ? playAddr : "/" + playAddr;
        v.cover = d.has("coverAddr") && !d.get("coverAddr").isJsonNull() ? d.get("coverAddr").getAsString() : "";
        v.duration = d.has("duration") ? d.get("duration").getAsInt() : 0;
        v.segments = Math.max(1, (int) Math.ceil(v.duration / Media.SEGMENT_SECONDS));
        v.upUid = c.userId();
        v.longVideo = d.has("vodTypeList") && d.get("vodTypeList").isJsonArray() && d.getAsJsonArray("vodTypeList").size() > 0;
        v.price = d.has("price") ? Math.max(0, d.get("price").getAsInt()) : 0;
        v.status = IN_REVIEW;
        JsonElement free = d.get("freeTime");
        if (v.price > 0 && free != null && free.isJsonArray() && free.getAsJsonArray().size() == 2) {
            v.freeTime = new int[]{free.getAsJsonArray().get(0).getAsInt(), free.getAsJsonArray().get(1).getAsInt()};
        }
        // a long video's tags are the ids of its categories
        JsonElement tags = v.longVideo ? d.get("vodTypeList") : d.get("vodTagNames");
        if (tags != null && tags.isJsonArray()) for (JsonElement t : tags.getAsJsonArray()) v.tags.add(v.longVideo ? category(t.getAsInt()) : t.getAsString());
        synchronized (this) {
            v.id = nextId++;
            vids.add(v);
        }
        return "";
    }

    private static String category(int id) throws ApiError {
        if (id < 1 || id > CATEGORIES.length) throw new ApiError(CODE_BAD_REQUEST, "no such category");
        return CATEGORIES[id - 1];
    }

    /** data: 0 a long video, 1 a short one; the uploads of that kind left under the user's level limit. */
    private synchronized Object validateUpload(Call c) throws ApiError {
        boolean longVideo = HomeApi.intOf(c.data()) == 0;
        Map<?, ?> limit = (Map<?, ?>) levelLimit(c);
        int left = (Integer) limit.get(longVideo ? "longLimitNum" : "shortLimitNum")
                - worksOf(c.userId(), longVideo, RELEASED).size() - worksOf(c.userId(), longVideo, IN_REVIEW).size();
        if (left <= 0) throw new ApiError(CODE_BAD_REQUEST, "the uploads of your level are used up");
        return left;
    }

    private synchronized Vid nextInReview(boolean longVideo) {
        for (Vid v : vids) if (v.status == IN_REVIEW && v.longVideo == longVideo) return v;
        return null;
    }

    private Object longReview(Call c, Vid v) throws ApiError {
        if (v == null) throw new ApiError(CODE_BAD_REQUEST, "nothing waits for a review");
        Store.User u = store.user(v.upUid);
        String url = c.base() + v.playUrl;
        int size = v.segments * Media.PACKET * Media.SEGMENT_PACKETS;
        JsonObject formats = new JsonObject();
        JsonObject sizes = new JsonObject();
        for (String clarity : PlayerApi.CLARITIES) {
            formats.addProperty(clarity, url);
            sizes.addProperty(clarity, size);
        }
        formats.addProperty("free", url);
        sizes.addProperty("free", size);
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("vodName", v.title);
        o.addProperty("upName", u == null ? "" : u.nickName);
        o.addProperty("reviewName", v.reviewName);
        o.addProperty("rotate", "0");
        o.addProperty("limitTime", 0);
        o.add("m3u8FormatMap", formats);
        o.add("sizeMap", sizes);
        return o;
    }

    private Object reviewJson(Call c, Vid v) throws ApiError {
        if (v == null) throw new ApiError(CODE_BAD_REQUEST, "nothing waits for a review");
        return json(c, v);
    }

    /** QReviewVideo {vid, pass, reviewFailedList}: passed videos are released, the others taken down. */
    private Object review(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Vid v = vid(d.has("vid") ? d.get("vid").getAsInt() : 0);
        if (v.status != IN_REVIEW) throw new ApiError(CODE_BAD_REQUEST, "the video was reviewed already");
        boolean pass = d.has("pass") && d.get("pass").getAsBoolean();
        synchronized (this) {
            v.status = pass ? RELEASED : TAKEN_DOWN;
            v.time = System.currentTimeMillis();
            Store.User reviewer = store.user(c.userId());
            v.reviewName = reviewer == null ? "" : reviewer.nickName;
        }
        if (pass && v.longVideo) store.putVideo(v.id, film(v));
        return true;
    }

    /** A released long upload as the store keeps a film. */
    private static JsonObject film(Vid v) {
        JsonObject f = new JsonObject();
        f.addProperty("vodId", v.id);
        f.addProperty("vodName", v.title);
        f.addProperty("kind", "long");
        f.addProperty("segments", v.segments);
        f.addProperty("duration", v.duration);
        f.addProperty("playUrl", "/media/" + v.id + "/index.m3u8");
        f.addProperty("coverImg", v.cover);
        f.addProperty("upUserId", v.upUid);
        f.addProperty("isFree", v.price > 0 ? 0 : 1);
        f.addProperty("price", v.price);
        if (!v.tags.isEmpty()) f.addProperty("typeId", List.of(CATEGORIES).indexOf(v.tags.get(0)) + 1);
        return f;
    }

    // ---- creator levels ----

    private synchronized Object levelCenter(Call c) {
        Store.User u = store.user(c.userId());
        int works = worksOf(u.userId, false, RELEASED).size() + worksOf(u.userId, true, RELEASED).size();
        int likes = 0;
        for (Vid v : vids) if (v.upUid == u.userId) likes += likeCount(v.id);
        int applied = applications.getOrDefault(u.userId, 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("nickName", u.nickName);
        d.put("avatarId", u.avatarId);
        d.put("avatarPath", u.avatarPath);
        d.put("applicationState", applied);
        d.put("upLevel", applied == 1 ? 1 : 0);
        d.put("income", 0);
        d.put("worksNum", List.of(works, 5));
        d.put("playsNum", List.of(likes, 100));
        List<Map<String, Object>> levels = new ArrayList<>();
        int[][] table = {{0, 0, 0, 0}, {1, 10, 0, 0}, {2, 20, 5, 100}, {3, 30, 20, 1000}};
        for (int[] l : table) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("level", l[0]);
            level.put("yearRate", l[1]);
            level.put("vodNum", l[2]);
            level.put("playNum", l[3]);
            level.put("vodUpNum", l[0] * 2);
            level.put("shortUpNum", l[0] * 5);
            levels.add(level);
        }
        d.put("levelList", levels);
        return d;
    }

    private Object applyCreator(Call c) {
        synchronized (this) {
            applications.put(c.userId(), 1);
            store.user(c.userId()).upLevel = 1;
        }
        return levelCenter(c);
    }

    private synchronized Object levelLimit(Call c) {
        int applied = applications.getOrDefault(c.userId(), 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("upLevel", applied == 1 ? 1 : 0);
        d.put("shortNum", worksOf(c.userId(), false, RELEASED).size());
        d.put("longNum", worksOf(c.userId(), true, RELEASED).size());
        d.put("shortLimitNum", 50);
        d.put("longLimitNum", applied == 1 ? 10 : 2);
        d.put("minDuration", 3);
        d.put("longMaxDuration", 7200);
        d.put("videoTrialDuration", 60);
        return d;
    }
}
