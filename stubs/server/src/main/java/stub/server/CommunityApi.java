/*
 * Stand-in for the backend (stub server): the community (/api/app/video/cmt/..., the one-dollar
 * dates under /api/app/video/act/apt/... and their payments): posts with tags, likes, shares and
 * rewards (a video post's video played as HLS from the media route), requests for films with their
 * bounties and answers, and the dates with their bets, kept while the server runs. Money is taken
 * from the main wallet (GameApi), which only a paid deposit fills: with the stand-in's unpaid
 * deposits, rewards, bounties and bets are refused.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class CommunityApi {
    static final String CODE_BAD_REQUEST = "1001";
    /** The app's "balance not enough" code (dialog RewardView/RewardAppendMoneyView, community services). */
    static final String CODE_NO_MONEY = "6023";
    private static final long DAY = 24L * 3600 * 1000;
    /** The comments of a post are CommentApi's comments of business type 3. */
    private static final int POST_COMMENTS = 3;
    /** How much of a post its lists and detail carry; the rest is read from its file. */
    static final int LESS_CHARS = 200;

    static final class Post {
        int id;
        int upId;
        /** 1 text and pictures, 2 a video, 3 a short film, 4 a long film */
        int msgType = 1;
        String content = "";
        String imgSet = "";
        String coverImg;
        /** a video's length in seconds, which its media (clip) lasts */
        int duration;
        Integer vodId;
        List<Integer> tagIds = new ArrayList<>();
        long time = System.currentTimeMillis();
        final Set<Integer> likes = new LinkedHashSet<>();
        int shares;
        long rewards;
        /** the series the post belongs to (0 none) and its place in it */
        int menuId;
        int sort;
    }

    static final class Ask {
        int id;
        int upId;
        String content = "";
        String imgSet = "";
        long bounty;
        long time = System.currentTimeMillis();
        long endTime;
        int replyId;
        final Set<Integer> likes = new LinkedHashSet<>();
        /** who put money in: user id and cents, in order */
        final List<long[]> payments = new ArrayList<>();
    }

    static final class Answer {
        int id;
        int askId;
        int userId;
        int appendixType;
        List<Integer> ids = new ArrayList<>();
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Activity {
        int id;
        String name;
        String addr;
        /** the pot that makes the date, in cents */
        long baseAmount;
        long startTime;
        long endTime;
        /** user id and cents, in order */
        final List<long[]> bets = new ArrayList<>();
    }

    private final Store store;
    private final LVideoApi lvideo;
    private final CommentApi comments;
    private final GameApi wallet;
    private final Map<Integer, String> tags = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Ask> asks = new ArrayList<>();
    private final List<Answer> answers = new ArrayList<>();
    private final List<Activity> activities = new ArrayList<>();
    private int nextId = 1;

    private CommunityApi(Store store, LVideoApi lvideo, CommentApi comments, GameApi wallet) {
        this.store = store;
        this.lvideo = lvideo;
        this.comments = comments;
        this.wallet = wallet;
        String[] names = {"Films", "Series", "Behind the scenes", "Questions"};
        for (int i = 0; i < names.length; i++) tags.put(i + 1, names[i]);
        long now = System.currentTimeMillis();
        Object[][] acts = {{"Dinner by the harbour", "Harbour", 0L, 2 * DAY}, {"Cinema night", "Old town", DAY, 3 * DAY}};
        for (Object[] a : acts) {
            Activity act = new Activity();
            act.id = nextId++;
            act.name = (String) a[0];
            act.addr = (String) a[1];
            act.baseAmount = 10000;
            act.startTime = now + (Long) a[2];
            act.endTime = now + (Long) a[3];
            activities.add(act);
        }
        // the seed users' first posts (a series of two by Alice) and requests for films by Alice and Bob
        Object[][] seeds = {{10001, "Welcome to the film club: part one", 1, 1, 1}, {10002, "Which film tonight?", 4, 0, 0},
                {10001, "Welcome to the film club: part two", 1, 1, 2}};
        for (Object[] s : seeds) {
            Post p = new Post();
            p.id = nextId++;
            p.upId = (Integer) s[0];
            p.content = (String) s[1];
            p.tagIds.add((Integer) s[2]);
            p.menuId = (Integer) s[3];
            p.sort = (Integer) s[4];
            p.time = now - (10 - p.id) * 60_000L;
            posts.add(p);
        }
        // the requests with the days each has left: Alice's first ran out yesterday with two films that Bob offered, no best picked yet
        Object[][] requests = {{10001, "Any film shot on a night train?", 200, -1}, {10001, "Any film with a lighthouse keeper?", 300, 7},
                {10002, "Looking for a film about the sea", 500, 7}};
        for (Object[] r : requests) {
            Ask a = new Ask();
            a.id = nextId++;
            a.upId = (Integer) r[0];
            a.content = (String) r[1];
            a.bounty = (Integer) r[2];
            a.endTime = now + (Integer) r[3] * DAY;
            a.time = a.endTime - 7 * DAY;
            a.payments.add(new long[]{a.upId, a.bounty});
            asks.add(a);
        }
        for (int film = 1; film <= 2; film++) {
            Answer x = new Answer();
            x.id = nextId++;
            x.askId = asks.get(0).id;
            x.userId = 10002;
            x.appendixType = 2;
            x.ids.add(film);
            answers.add(x);
        }
    }

    static void register(Server server, LVideoApi lvideo, CommentApi comments, GameApi wallet) {
        CommunityApi api = new CommunityApi(server.store, lvideo, comments, wallet);
        comments.owners.put(POST_COMMENTS, api::author);
        server.add("posts/queryActivityArea", c -> api.areas());
        server.add("posts/queryAllTag", c -> api.allTags());
        server.add("posts/queryTagById", api::tag);
        server.add("posts/queryNewPage", api::newPage);
        server.add("posts/queryPage", api::newPage);
        server.add("posts/queryPostsByTagId", api::byTag);
        server.add("posts/queryUpPosts", api::upPosts);
        server.add("posts/queryUpPostsByCursor", api::upPosts);
        server.add("posts/queryPostsLikesByCursor", c -> api.postPage(c, p -> p.likes.contains(c.userId()), false));
        server.add("posts/queryAppPostsList", c -> {
            // state 1 (or none) lists the published posts; none waits for review or was refused
            int state = HomeApi.intOf(c.data());
            return api.postPage(c, p -> p.upId == c.userId() && state <= 1, false);
        });
        server.add("posts/queryPostsDetail", c -> api.postJson(api.post(HomeApi.intOf(c.data())), c));
        // a condensed post's full text (its postsPath)
        server.addFile("posts", name -> api.fullText(name));
        server.addMedia("post", api::clip);
        server.add("posts/queryPostsStatus", c -> api.post(HomeApi.intOf(c.data())) == null ? "1" : "0");
        server.add("posts/queryBookMenu", api::bookMenu);
        server.add("posts/queryMenuOrNext", api::menu);
        server.add("posts/postSaveOrUpdate", api::savePost);
        server.add("posts/quickShareSave", api::savePost);
        server.add("posts/checkPostsUser", c -> true);
        server.add("posts/checkPostsUserExt", c -> true);
        server.add("posts/batchPostsDel", c -> api.delete(c, api.posts, p -> p.upId, p -> p.id));
        server.add("ope/operationAdd", c -> api.operate(c, true));
        server.add("ope/operationRemove", c -> api.operate(c, false));
        server.add("ope/batchRemove", api::batchRemove);
        server.add("platform/userReward", api::reward);
        server.add("askvideo/askSaveOrUpdate", api::saveAsk);
        server.add("askvideo/queryPage", api::askPage);
        server.add("askvideo/queryAskVideoList", api::myAsks);
        server.add("askvideo/queryAskDetail", c -> api.askJson(api.ask(HomeApi.intOf(c.data())), c.userId()));
        server.add("askvideo/queryAskStatus", c -> String.valueOf(api.status(api.ask(HomeApi.intOf(c.data())))));
        server.add("askvideo/payAskVideo", api::payAsk);
        server.add("askvideo/queryAskVideoItemList", api::askPayments);
        server.add("askvideo/askVideoOver", api::best);
        server.add("askvideo/batchAskDel", c -> api.delete(c, api.asks, a -> a.upId, a -> a.id));
        server.add("comment/saveOrUpdate", api::answer);
        server.add("comment/queryPage", api::answerPage);
        server.add("comment/commentLike", api::likeAnswer);
        server.add("comment/commentRemove", api::removeAnswers);
        server.add("comment/commentStatus", c -> true);
        server.add("comment/queryCommentStatus", c -> "0");
        server.add("apt/queryNotOrIngActivityCurrency", c -> api.activityPage(c, a -> api.aptStatus(a) <= 1));
        server.add("apt/queryExpiredActivity", c -> api.activityPage(c, a -> api.aptStatus(a) > 1));
        server.add("apt/queryMyBettingActivity", c -> api.activityPage(c, a -> api.betOf(a, c.userId()) > 0));
        server.add("apt/queryMyInActivity", c -> api.activityPage(c, a -> api.aptStatus(a) == 3 && api.winner(a) == c.userId()));
        server.add("apt/queryCycleThrough", c -> api.recentBets());
        server.add("apt/queryActivityHistory", api::betHistory);
        server.add("apt/queryActUserBetting", api::userBetting);
        server.add("platform/payActivityMoney", api::bet);
    }

    // ---- helpers ----

    private static int intField(JsonObject d, String name) {
        return d.has(name) && !d.get(name).isJsonNull() ? d.get(name).getAsInt() : 0;
    }

    private static String text(JsonObject d, String name) {
        return d.has(name) && !d.get(name).isJsonNull() ? d.get(name).getAsString().trim() : "";
    }

    private static List<Integer> ints(JsonElement e) {
        List<Integer> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    private static String join(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return String.join(",", out);
    }

    private void pay(Call c, long cents) throws ApiError {
        if (cents <= 0) throw new ApiError(CODE_BAD_REQUEST, "the amount must be positive");
        if (!wallet.spend(c, cents)) throw new ApiError(CODE_NO_MONEY, "balance not enough");
    }

    private JsonObject user(int userId, int viewer) {
        Store.User u = store.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("upUid", userId);
        o.addProperty("nickName", u == null ? "" : u.nickName);
        o.addProperty("avatarUrl", u == null ? "" : u.avatarPath);
        o.addProperty("relation", lvideo.followsOf(viewer).contains(userId) ? 1 : 0);
        o.addProperty("createFlag", false);
        return o;
    }

    private synchronized Post post(int id) throws ApiError {
        for (Post p : posts) if (p.id == id) return p;
        throw new ApiError(CODE_BAD_REQUEST, "no such post");
    }

    /** The user who wrote the post, 0 for no such post. */
    private synchronized int author(int id) {
        for (Post p : posts) if (p.id == id) return p.upId;
        return 0;
    }

    private synchronized Ask ask(int id) throws ApiError {
        for (Ask a : asks) if (a.id == id) return a;
        throw new ApiError(CODE_BAD_REQUEST, "no such request");
    }

    private synchronized <T> Object delete(Call c, List<T> list, java.util.function.ToIntFunction<T> owner,
                                           java.util.function.ToIntFunction<T> id) {
        List<Integer> ids = ints(c.data());
        int before = list.size();
        list.removeIf(x -> ids.contains(id.applyAsInt(x)) && owner.applyAsInt(x) == c.userId());
        return before - list.size();
    }

    // ---- posts ----

    private Object areas() {
        List<JsonObject> out = new ArrayList<>();
        int i = 1;
        for (String title : new String[]{"One-dollar date", "Requests for films"}) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("title", title);
            o.addProperty("imgUrl", "");
            o.addProperty("targetType", i);
            o.addProperty("targetValue", "");
            o.addProperty("orderNum", i++);
            o.addProperty("state", 1);
            out.add(o);
        }
        return out;
    }

    private synchronized Object allTags() {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, String> t : tags.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.getKey());
            o.addProperty("tagName", t.getValue());
            out.add(o);
        }
        return out;
    }

    private synchronized Object tag(Call c) throws ApiError {
        int id = HomeApi.intOf(c.data());
        if (!tags.containsKey(id)) throw new ApiError(CODE_BAD_REQUEST, "no such topic");
        int n = 0;
        for (Post p : posts) if (p.tagIds.contains(id)) n++;
        JsonObject o = new JsonObject();
        o.addProperty("tagId", id);
        o.addProperty("tagName", tags.get(id));
        o.addProperty("tagContent", n + " posts");
        return o;
    }

    /** The text of the post named "{id}.txt", null for no such post. */
    private synchronized String fullText(String name) {
        for (Post p : posts) if (name.equals(p.id + ".txt")) return p.content;
        return null;
    }

    /** A post longer than LESS_CHARS is listed condensed: its start, with its full text in the file at postsPath. */
    private synchronized JsonObject postJson(Post p, Call c) {
        int viewer = c.userId();
        boolean less = p.content.length() > LESS_CHARS;
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("upId", p.upId);
        o.addProperty("postsType", p.menuId != 0 ? 1 : 0);
        o.addProperty("postsMsgType", p.msgType);
        o.addProperty("postsContent", p.content);
        o.addProperty("postsLess", less ? p.content.substring(0, LESS_CHARS) : p.content);
        o.addProperty("lessFlag", less ? 1 : 0);
        if (less) o.addProperty("postsPath", c.base() + "/file/posts/" + p.id + ".txt");
        o.addProperty("imgSet", p.imgSet);
        o.addProperty("coverImg", p.coverImg);
        if (p.msgType == 2) {
            // its video as the player takes a film's (VideoType): the HLS of the media route at each clarity
            String url = c.base() + "/media/post/" + p.id + "/index.m3u8";
            JsonObject formats = new JsonObject();
            for (String clarity : PlayerApi.CLARITIES) formats.addProperty(clarity, url);
            formats.addProperty("free", url);
            o.addProperty("m3u8Format", formats.toString());
        }
        o.addProperty("duration", p.duration);
        o.addProperty("vodId", p.vodId);
        o.addProperty("isLike", p.likes.contains(viewer) ? 1 : 0);
        JsonArray tagList = new JsonArray();
        List<String> tagIds = new ArrayList<>();
        for (Integer t : p.tagIds) {
            if (!tags.containsKey(t)) continue;
            JsonObject tag = new JsonObject();
            tag.addProperty("tagId", t);
            tag.addProperty("tagName", tags.get(t));
            tagList.add(tag);
            tagIds.add(String.valueOf(t));
        }
        o.add("tagList", tagList);
        o.addProperty("tagIds", String.join(",", tagIds));
        o.addProperty("upTime", String.valueOf(p.time));
        o.add("userVo", user(p.upId, viewer));
        JsonArray data = new JsonArray();
        data.add(p.likes.size());
        data.add(comments.count(POST_COMMENTS, p.id));
        data.add(p.shares);
        data.add(p.rewards);
        o.add("communityData", data);
        o.addProperty("commentSwitch", true);
        o.addProperty("postsStatus", 0);
        return o;
    }

    /** A video post's media for the media route (/media/post/{id}/..): segments as long as its video (the last what is left of it), none for another post. */
    private synchronized JsonObject clip(int id) {
        for (Post p : posts) {
            if (p.id != id || p.msgType != 2) continue;
            JsonObject v = new JsonObject();
            v.addProperty("vodId", p.id);
            v.addProperty("segments", Math.max(1, (int) Math.ceil(p.duration / Media.SEGMENT_SECONDS)));
            v.addProperty("duration", p.duration);
            return v;
        }
        return null;
    }

    /** The posts that match, newest first (or most liked first when hot), one page of them. */
    private synchronized Object postPage(Call c, Predicate<Post> match, boolean hot) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts) if (match.test(p)) list.add(p);
        list.sort(hot ? Comparator.comparingInt((Post p) -> -p.likes.size()).thenComparingInt(p -> -p.id)
                : Comparator.comparingInt((Post p) -> -p.id));
        List<JsonObject> out = new ArrayList<>();
        for (Post p : HomeApi.page(c, list)) out.add(postJson(p, c));
        return new Server.Page(out, list.size());
    }

    /**
     * data {pageId (0 followed uploaders, 1 recommended, 2 newest, 3 films), orderType (2, 3 by
     * likes), postsMsgType}.
     */
    private Object newPage(Call c) {
        JsonObject d = c.dataObject();
        int pageId = intField(d, "pageId");
        int msgType = intField(d, "postsMsgType");
        int order = intField(d, "orderType");
        Set<Integer> followed = lvideo.followsOf(c.userId());
        return postPage(c, p -> (msgType == 0 || p.msgType == msgType)
                && (pageId != 0 || followed.contains(p.upId))
                && (pageId != 3 || p.msgType >= 3), order >= 2 || pageId == 1);
    }

    /** data {tagId, tagType (1 recommended: most liked first, 2 newest)}. */
    private Object byTag(Call c) {
        JsonObject d = c.dataObject();
        int tagId = intField(d, "tagId");
        return postPage(c, p -> p.tagIds.contains(tagId), intField(d, "tagType") == 1);
    }

    /** data {jumpType (2: the posts the user liked), type: the user (the caller when empty)}. */
    private Object upPosts(Call c) {
        JsonObject d = c.dataObject();
        int user = intField(d, "type") == 0 ? c.userId() : intField(d, "type");
        boolean liked = intField(d, "jumpType") == 2;
        return postPage(c, p -> liked ? p.likes.contains(user) : p.upId == user, false);
    }

    /** The series a post belongs to: its id and the post's place; none for a post alone. */
    private synchronized Object bookMenu(Call c) throws ApiError {
        Post p = post(HomeApi.intOf(c.data()));
        if (p.menuId == 0) return null;
        int min = Integer.MAX_VALUE, max = 0;
        for (Post x : posts) {
            if (x.menuId != p.menuId) continue;
            min = Math.min(min, x.sort);
            max = Math.max(max, x.sort);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.menuId);
        m.put("currentSort", p.sort);
        m.put("minSort", min);
        m.put("maxSort", max);
        return m;
    }

    /** data {postsId (a post of the series or the series), sortType (1 newest first)}: the series in order. */
    private synchronized Object menu(Call c) {
        JsonObject d = c.dataObject();
        int id = intField(d, "postsId");
        int menuId = id;
        for (Post p : posts) if (p.id == id && p.menuId != 0) menuId = p.menuId;
        List<Post> list = new ArrayList<>();
        for (Post p : posts) if (p.menuId == menuId && menuId != 0) list.add(p);
        list.sort(Comparator.comparingInt(p -> p.sort));
        if (intField(d, "sortType") == 1) java.util.Collections.reverse(list);
        List<JsonObject> out = new ArrayList<>();
        for (Post p : list) out.add(postJson(p, c));
        return out;
    }

    /** PostContent: the text, topics, pictures (imgs) or video (vodPath, coverImg); answers the post's id. */
    private Object savePost(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Post p = new Post();
        p.content = text(d, "postsContent");
        if (p.content.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "the post is empty");
        p.upId = c.userId();
        p.tagIds = ints(d.get("tagIds"));
        p.imgSet = join(d.get("imgs"));
        String video = text(d, "vodPath");
        if (!video.isEmpty()) {
            p.msgType = 2;
            p.coverImg = text(d, "coverImg");
            p.duration = intField(d, "duration");
        }
        if (intField(d, "vodId") != 0) {
            p.vodId = intField(d, "vodId");
            p.msgType = intField(d, "vodType") == 2 ? 4 : 3;
        }
        synchronized (this) {
            p.id = nextId++;
            posts.add(p);
        }
        return p.id;
    }

    /** OperationRep {id, userId (0 a post, 1 a request for a film), type (0 a like, 1 a share)}. */
    private Object operate(Call c, boolean add) throws ApiError {
        JsonObject d = c.dataObject();
        int id = intField(d, "id");
        int type = intField(d, "type");
        synchronized (this) {
            Set<Integer> likes = intField(d, "userId") == 1 ? ask(id).likes : post(id).likes;
            if (type == 1) {
                post(id).shares++;
            } else if (add) {
                likes.add(c.userId());
            } else {
                likes.remove(c.userId());
            }
        }
        return 1;
    }

    private synchronized Object batchRemove(Call c) {
        int n = 0;
        for (JsonElement e : c.data() == null ? new JsonArray() : c.data().getAsJsonArray()) {
            JsonObject op = e.getAsJsonObject();
            int id = intField(op, "id");
            for (Post p : posts) if (p.id == id && intField(op, "userId") != 1 && p.likes.remove(c.userId())) n++;
            for (Ask a : asks) if (a.id == id && intField(op, "userId") == 1 && a.likes.remove(c.userId())) n++;
        }
        return n;
    }

    /** Rewardp {cmtPostsId, userId, orderAmount (cents)}: paid from the caller's wallet to the post. */
    private Object reward(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        long amount = d.has("orderAmount") ? d.get("orderAmount").getAsLong() : 0;
        Post p = intField(d, "cmtPostsId") == 0 ? null : post(intField(d, "cmtPostsId"));
        pay(c, amount);
        synchronized (this) {
            if (p != null) p.rewards += amount;
        }
        return "";
    }

    // ---- requests for films ----

    /** 0 open, 3 closed: a best answer picked or the time run out. */
    private int status(Ask a) {
        return a.replyId != 0 || a.endTime <= System.currentTimeMillis() ? 3 : 0;
    }

    private synchronized JsonObject askJson(Ask a, int viewer) {
        JsonObject o = new JsonObject();
        int n = 0;
        for (Answer x : answers) if (x.askId == a.id) n++;
        o.addProperty("id", a.id);
        o.addProperty("upId", a.upId);
        o.addProperty("postsMsgType", 1);
        o.addProperty("postsContent", a.content);
        o.addProperty("imgSet", a.imgSet);
        o.addProperty("isLike", a.likes.contains(viewer) ? 1 : 0);
        o.addProperty("commentNum", n);
        o.addProperty("allBounty", a.bounty);
        o.addProperty("askStatus", status(a));
        o.addProperty("replyId", a.replyId);
        o.addProperty("endTime", a.endTime);
        o.addProperty("isFinish", status(a) == 3);
        JsonArray data = new JsonArray();
        data.add(a.likes.size());
        data.add(n);
        data.add(a.bounty);
        o.add("communityData", data);
        o.add("userVo", user(a.upId, viewer));
        o.addProperty("upTime", String.valueOf(a.time));
        return o;
    }

    /** PostContent {askContent, bounty (cents), endDay, imgs}: the bounty is paid when the request is made. */
    private Object saveAsk(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Ask a = new Ask();
        a.content = text(d, "askContent");
        if (a.content.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "the request is empty");
        int days = intField(d, "endDay");
        if (days <= 0) throw new ApiError(CODE_BAD_REQUEST, "choose how long the request runs");
        a.bounty = d.has("bounty") ? d.get("bounty").getAsLong() : 0;
        pay(c, a.bounty);
        a.upId = c.userId();
        a.imgSet = join(d.get("imgs"));
        a.endTime = a.time + days * DAY;
        synchronized (this) {
            a.id = nextId++;
            a.payments.add(new long[]{a.upId, a.bounty});
            asks.add(a);
        }
        return a.id;
    }

    private synchronized Object askList(Call c, Predicate<Ask> match, int order) {
        List<Ask> list = new ArrayList<>();
        for (Ask a : asks) if (match.test(a)) list.add(a);
        list.sort(order == 1 ? Comparator.comparingLong((Ask a) -> -a.bounty) : Comparator.comparingInt((Ask a) -> -a.id));
        List<JsonObject> out = new ArrayList<>();
        for (Ask a : HomeApi.page(c, list)) out.add(askJson(a, c.userId()));
        return out;
    }

    /** AskQueryPostsReq {status (1 open, 0 closed, none all), orderType (1 by bounty), bounty (the least)}. */
    private Object askPage(Call c) {
        JsonObject d = c.dataObject();
        boolean any = !d.has("status") || d.get("status").isJsonNull();
        int status = intField(d, "status");
        long least = intField(d, "bounty");
        return askList(c, a -> (any || (status == 1) == (status(a) == 0)) && a.bounty >= least, intField(d, "orderType"));
    }

    /** queryType 0: the caller's requests, 1 the ones the caller answered, 2 the ones the caller liked; status 0 open (no best answer picked yet, even once run out), 1 closed. */
    private Object myAsks(Call c) {
        JsonObject d = c.dataObject();
        int user = c.userId();
        int type = intField(d, "queryType");
        boolean open = intField(d, "status") == 0;
        return askList(c, a -> (type == 0 ? a.upId == user : type == 1 ? answered(a, user) : liked(a, user))
                && open == (a.replyId == 0), 0);
    }

    private synchronized boolean liked(Ask a, int user) {
        return a.likes.contains(user);
    }

    private synchronized boolean answered(Ask a, int user) {
        for (Answer x : answers) if (x.askId == a.id && x.userId == user) return true;
        return false;
    }

    /** {id, bounty (cents)}: adds to an open request's bounty from the caller's wallet. */
    private Object payAsk(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Ask a = ask(intField(d, "id"));
        if (status(a) != 0) throw new ApiError(CODE_BAD_REQUEST, "the request is closed");
        long cents = d.has("bounty") ? d.get("bounty").getAsLong() : 0;
        pay(c, cents);
        synchronized (this) {
            a.bounty += cents;
            a.payments.add(new long[]{c.userId(), cents});
        }
        return (int) a.bounty;
    }

    /** data: the request; who put money in, latest first. */
    private synchronized Object askPayments(Call c) throws ApiError {
        Ask a = ask(HomeApi.intOf(c.data()));
        List<JsonObject> all = new ArrayList<>();
        for (int i = a.payments.size() - 1; i >= 0; i--) {
            long[] p = a.payments.get(i);
            Store.User u = store.user((int) p[0]);
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("title", (u == null ? "" : u.nickName) + " +" + p[1] / 100);
            o.addProperty("coverImg", u == null ? "" : u.avatarPath);
            all.add(o);
        }
        return HomeApi.page(c, all);
    }

    /** BestVideoq {objId, id}: the asker picks the best answer, which closes the request. */
    private synchronized Object best(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Ask a = ask(intField(d, "objId"));
        if (a.upId != c.userId()) throw new ApiError(CODE_BAD_REQUEST, "not your request");
        Answer best = null;
        for (Answer x : answers) if (x.id == intField(d, "id") && x.askId == a.id) best = x;
        if (best == null) throw new ApiError(CODE_BAD_REQUEST, "no such answer");
        a.replyId = best.id;
        return "";
    }

    /** SavaPostq {objId, appendixType (2 long, 3 short films), ids}: null, or the films already offered (errorIdList). */
    private synchronized Object answer(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Ask a = ask(intField(d, "objId"));
        if (status(a) != 0) throw new ApiError(CODE_BAD_REQUEST, "the request is closed");
        List<Integer> ids = ints(d.get("ids"));
        if (ids.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "choose a film");
        List<Integer> taken = new ArrayList<>();
        for (Answer x : answers) if (x.askId == a.id) for (Integer id : x.ids) if (ids.contains(id)) taken.add(id);
        if (!taken.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("errorIdList", taken);
            return m;
        }
        Answer x = new Answer();
        x.id = nextId++;
        x.askId = a.id;
        x.userId = c.userId();
        x.appendixType = intField(d, "appendixType");
        x.ids = ids;
        answers.add(x);
        return null;
    }

    /** CommentQueryPageq {objId}: the answers to a request, oldest first, with how many there are. */
    private synchronized Object answerPage(Call c) {
        int askId = intField(c.dataObject(), "objId");
        List<JsonObject> all = new ArrayList<>();
        for (Answer x : answers) {
            if (x.askId != askId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.add("userVo", user(x.userId, c.userId()));
            o.addProperty("likeFlag", x.likes.contains(c.userId()));
            o.addProperty("likeNum", x.likes.size());
            o.addProperty("appendixType", x.appendixType);
            JsonArray videos = new JsonArray();
            for (Integer id : x.ids) {
                JsonObject v = store.video(id);
                if (v == null) continue;
                JsonObject film = new JsonObject();
                film.addProperty("vodName", v.get("vodName").getAsString());
                film.addProperty("coverImg", v.get("coverImg").getAsString());
                film.addProperty("duration", v.has("duration") ? v.get("duration").getAsInt() : 0);
                videos.add(film);
            }
            o.add("videoList", videos);
            all.add(o);
        }
        return new Server.Page(HomeApi.page(c, all), all.size());
    }

    private synchronized Answer answerOf(int id) throws ApiError {
        for (Answer x : answers) if (x.id == id) return x;
        throw new ApiError(CODE_BAD_REQUEST, "no such answer");
    }

    /** CommentLikeq {commentId, opeType}: likes the answer, or takes the like back. */
    private synchronized Object likeAnswer(Call c) throws ApiError {
        Answer x = answerOf(intField(c.dataObject(), "commentId"));
        if (!x.likes.add(c.userId())) x.likes.remove(c.userId());
        return x.likes.size();
    }

    /** [CommentLikeq {commentId}]: removes the caller's own answers. */
    private synchronized Object removeAnswers(Call c) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : c.data() == null ? new JsonArray() : c.data().getAsJsonArray()) ids.add(intField(e.getAsJsonObject(), "commentId"));
        int before = answers.size();
        answers.removeIf(x -> ids.contains(x.id) && x.userId == c.userId());
        return before - answers.size();
    }

    // ---- one-dollar dates ----

    private long pot(Activity a) {
        long sum = 0;
        for (long[] b : a.bets) sum += b[1];
        return sum;
    }

    private long betOf(Activity a, int user) {
        long sum = 0;
        for (long[] b : a.bets) if (b[0] == user) sum += b[1];
        return sum;
    }

    /** 0 coming, 1 running, 3 the pot was filled (a bet won), 4 ended short: the bets went back. */
    private int aptStatus(Activity a) {
        long now = System.currentTimeMillis();
        if (pot(a) >= a.baseAmount) return 3;
        if (now < a.startTime) return 0;
        return now < a.endTime ? 1 : 4;
    }

    /** The winner of a filled pot: the bet that crossed the half of the pot. */
    private int winner(Activity a) {
        long sum = 0;
        for (long[] b : a.bets) {
            sum += b[1];
            if (sum * 2 >= a.baseAmount) return (int) b[0];
        }
        return 0;
    }

    private synchronized Object activityPage(Call c, Predicate<Activity> match) {
        List<JsonObject> all = new ArrayList<>();
        for (Activity a : activities) {
            if (!match.test(a)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("actCode", "A" + a.id);
            o.addProperty("actName", a.name);
            o.addProperty("actAddr", a.addr);
            o.add("imgsPath", new JsonArray());
            o.addProperty("aptStatus", aptStatus(a));
            o.addProperty("actAmount", pot(a));
            o.addProperty("baseAmount", a.baseAmount);
            o.addProperty("startTime", a.startTime);
            o.addProperty("endTime", a.endTime);
            o.addProperty("remainingSeconds", Math.max(0, (a.endTime - System.currentTimeMillis()) / 1000));
            o.addProperty("bettingAmount", betOf(a, c.userId()));
            Store.User w = aptStatus(a) == 3 ? store.user(winner(a)) : null;
            o.addProperty("invitationCode", w == null ? "" : w.invitationCode);
            o.addProperty("peopleNum", people(a));
            all.add(o);
        }
        return HomeApi.page(c, all);
    }

    private int people(Activity a) {
        Set<Long> users = new LinkedHashSet<>();
        for (long[] b : a.bets) users.add(b[0]);
        return users.size();
    }

    private synchronized Activity activity(int id) throws ApiError {
        for (Activity a : activities) if (a.id == id) return a;
        throw new ApiError(CODE_BAD_REQUEST, "no such round");
    }

    private JsonObject betJson(Activity a, long[] b) {
        Store.User u = store.user((int) b[0]);
        JsonObject o = new JsonObject();
        o.addProperty("nickName", u == null ? "" : u.nickName);
        o.addProperty("invitationCode", u == null ? "" : u.invitationCode);
        o.addProperty("actName", a.name);
        o.addProperty("bettingAmount", b[1]);
        return o;
    }

    private synchronized Object recentBets() {
        List<JsonObject> out = new ArrayList<>();
        for (Activity a : activities) for (long[] b : a.bets) out.add(betJson(a, b));
        return out;
    }

    /** data: the round; its bets, latest first. */
    private synchronized Object betHistory(Call c) throws ApiError {
        Activity a = activity(HomeApi.intOf(c.data()));
        List<JsonObject> all = new ArrayList<>();
        for (int i = a.bets.size() - 1; i >= 0; i--) all.add(betJson(a, a.bets.get(i)));
        return HomeApi.page(c, all);
    }

    private synchronized Object userBetting(Call c) throws ApiError {
        Activity a = activity(HomeApi.intOf(c.data()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bettingAmount", betOf(a, c.userId()));
        m.put("peopleNum", people(a));
        return m;
    }

    /** PayActivityMoneyq {activityId, amount (whole units)}: a bet on a running round, from the wallet. */
    private Object bet(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Activity a = activity(intField(d, "activityId"));
        if (aptStatus(a) != 1) throw new ApiError(CODE_BAD_REQUEST, "the round is not running");
        long cents = intField(d, "amount") * 100L;
        pay(c, cents);
        synchronized (this) {
            a.bets.add(new long[]{c.userId(), cents});
        }
        return (int) pot(a);
    }
}
