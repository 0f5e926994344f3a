/*
 * Stand-in backend (stubs/server): the user module's centre - the user's messages (system notices,
 * feedback replies) with their read state, feedback work orders (question types, common questions,
 * one open order per type), promotion (the users registered with one's invitation code), redemption
 * codes (each usable once), the creators' help lists and the user search. Catalogue content comes
 * from stub/server/user_seed.json; orders, messages, codes used are kept while it runs.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

/**
 * Serves the user-centre endpoints from in-memory state: register builds one instance over the
 * shared Store, loads user_seed.json once, and maps each path to a method or lambda on it.
 * Messages, per-user read marks, work orders and used redemption codes live only in this
 * instance's maps and are touched under its own monitor, while the invitation and user-search
 * lookups read Store's users under the Store's lock. Listing messages through getMessage or
 * typeMessages raises the user's per-type read time, and unreadCounts counts only messages sent
 * after it. save refuses a second waiting order of the same question type with code 3401 and that
 * order's work code, and otherwise records one unread reply on the new order plus a feedback
 * message. Paged results go through page, which slices by the request's page and page size and
 * turns each entry into a Gson tree.
 */
final class UserCenterApi {
    static final int MSG_SYSTEM = 1;
    static final int MSG_FEEDBACK = 2;
    static final String CODE_OPEN_ORDER = "3401";
    /** A guest's request that needs an account: the app opens the log-in. */
    static final String CODE_LOG_IN = "2037";
    static final String CODE_BAD_CODE = "3501";
    static final String CODE_CODE_USED = "3502";
    static final int WORK_STATUS_WAITING = 0;

    static final class Msg {
        final int type;
        final String title;
        final String noticeUrl;
        final long sendTime;

        Msg(int type, String title, String noticeUrl, long sendTime) {
            this.type = type;
            this.title = title;
            this.noticeUrl = noticeUrl;
            this.sendTime = sendTime;
        }
    }

    static final class Order {
        String workCode;
        int qaId;
        String qaName = "";
        int qaCfId;
        String qaCfName = "";
        String questionDesc = "";
        /** the order that the feedback is about */
        String objId = "";
        /** the uploaded pictures, video and its cover handed in with the feedback */
        JsonElement imgs;
        String vodPath = "";
        String coverPath = "";
        int workStatus = WORK_STATUS_WAITING;
        long gmtCreate = System.currentTimeMillis();
        int unread;
    }

    private final Store store;
    private final JsonObject seed;
    private final List<Msg> systemMessages = new ArrayList<>();
    /** userId -> the user's own messages (feedback replies), oldest first */
    private final Map<Integer, List<Msg>> messages = new HashMap<>();
    /** userId -> the send time of the newest message read, by type */
    private final Map<Integer, Map<Integer, Long>> readUpTo = new HashMap<>();
    /** userId -> work orders, oldest first */
    private final Map<Integer, List<Order>> orders = new HashMap<>();
    /** redemption code -> the user who used it */
    private final Map<String, Integer> usedCodes = new LinkedHashMap<>();
    private int nextOrder = 1;

    private UserCenterApi(Store store) {
        this.store = store;
        try (InputStream in = UserCenterApi.class.getResourceAsStream("user_seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("user_seed.json unreadable", e);
        }
        long time = System.currentTimeMillis() - 3600_000L;
        for (JsonElement e : seed.getAsJsonArray("systemMessages")) {
            JsonObject o = e.getAsJsonObject();
            systemMessages.add(new Msg(MSG_SYSTEM, o.get("title").getAsString(), o.get("noticeUrl").getAsString(), time += 60_000));
        }
    }

    static void register(Server server, LVideoApi lvideo) {
        UserCenterApi api = new UserCenterApi(server.store);
        // messages
        server.add("message/getMessage", api::getMessage);
        server.add("message/getMsgRedDot", c -> api.unreadCounts(c.userId()));
        server.add("message/queryUserMessageHome", c -> api.unreadCounts(c.userId()));
        server.add("message/queryTypeUserMessage", c -> api.typeMessages(lvideo, c));
        // feedback work orders
        server.add("feedback/queryQaTypePage", c -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("qaTypeList", api.seed.get("qaTypeList"));
            info.put("showQuestion", true);
            return info;
        });
        server.add("feedback/queryQa", c -> api.seed.get("qa"));
        server.add("feedback/save", api::save);
        server.add("feedback/validateWorkOrder", api::validate);
        server.add("feedback/queryIndexWork", c -> api.orderList(c.userId(), true));
        server.add("feedback/queryHistoryPage", c -> page(api.orderList(c.userId(), false), c));
        server.add("feedback/workOrderMsgCount", api::workOrderMsgCount);
        // a token for the object store (UploadApi) that a feedback's, a work-order chat's and a log's files go to
        server.add("feedback/getFeedbackUploadToken", c -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> rep = (Map<String, Object>) server.endpoint("vod/getUploadToken").call(c);
            rep.put("bucket", "feedback");
            rep.put("locationType", 1);
            rep.put("uploadMaxDuration", 300);
            rep.put("uploadMinDuration", 1);
            rep.put("uploadMaxSize", 200 * 1024);
            return rep;
        });
        // promotion
        server.add("promotion/queryPromotions", c -> page(api.invited(c.userId(), null), c));
        server.add("promotion/queryUserVipInviteLogForCode", c -> {
            // the search screen reads registerTime as epoch seconds; no match is an empty record (its empty state)
            List<Map<String, Object>> found = api.invited(c.userId(), c.dataString().trim());
            if (found.isEmpty()) return Map.of();
            return Map.of("invitationCode", found.get(0).get("invitationCode"), "registerTime", String.valueOf((long) found.get(0).get("registered") / 1000));
        });
        server.add("promotion/getFunctionInfo", c -> Map.of("functionPromotionConfigDTO", api.seed.get("functions")));
        server.add("promotion/getEveryDayTaskInfo", c -> api.dayTasks(c.userId()));
        // redemption codes
        server.add("redemption/useRedemptionCode", api::useCode);
        server.add("redemption/queryRedemptionList", c -> page(api.usedBy(c.userId()), c));
        server.add("redemption/queryUserAgentCodes", c -> page(api.codesLeft(), c));
        // creators' help
        server.add("creator/queryEditToolsList", c -> page(api.list("editTools"), c));
        server.add("creator/queryEditCreateList", c -> api.seed.get("editSkills"));
        server.add("creator/queryHowMakeMoney", c -> page(api.list("makeMoney"), c));
        // users by nickname
        server.add("user/searchUserVodOptScoll", c -> api.searchUsers(lvideo, c));
    }

    private static List<JsonElement> page(List<? extends Object> all, Call c) {
        List<JsonElement> out = new ArrayList<>();
        int from = Math.min(all.size(), (c.page() - 1) * c.pageSize());
        for (Object o : all.subList(from, Math.min(all.size(), from + c.pageSize()))) out.add(Server.GSON.toJsonTree(o));
        return out;
    }

    private List<JsonElement> list(String name) {
        List<JsonElement> out = new ArrayList<>();
        seed.getAsJsonArray(name).forEach(out::add);
        return out;
    }

    /** The messages of one type older than fetchTime (0: the newest), newest first; reading marks them read. */
    private synchronized Object getMessage(Call c) {
        JsonObject q = c.dataObject();
        int type = q.has("msgType") ? q.get("msgType").getAsInt() : MSG_SYSTEM;
        long fetchTime = q.has("fetchTime") ? q.get("fetchTime").getAsLong() : 0;
        List<Msg> all = type == MSG_SYSTEM ? systemMessages : messages.getOrDefault(c.userId(), List.of());
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < c.pageSize(); i--) {
            Msg m = all.get(i);
            if (m.type != type || (fetchTime > 0 && m.sendTime >= fetchTime)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", m.title);
            item.put("sendTime", m.sendTime);
            item.put("noticeUrl", m.noticeUrl);
            page.add(item);
            readUpTo.computeIfAbsent(c.userId(), k -> new HashMap<>()).merge(type, m.sendTime, Math::max);
        }
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put(type == MSG_SYSTEM ? "SYSTEM" : type == MSG_FEEDBACK ? "FEEDBACK" : "userMessages", page);
        rep.put("lastTime", page.isEmpty() ? fetchTime : page.get(page.size() - 1).get("sendTime"));
        return rep;
    }

    /** Unread messages by kind, as the red points count them. */
    private synchronized Map<String, Integer> unreadCounts(int userId) {
        Map<Integer, Long> read = readUpTo.getOrDefault(userId, Map.of());
        int system = 0;
        for (Msg m : systemMessages) if (m.sendTime > read.getOrDefault(MSG_SYSTEM, 0L)) system++;
        int feedback = 0;
        for (Msg m : messages.getOrDefault(userId, List.of())) if (m.sendTime > read.getOrDefault(MSG_FEEDBACK, 0L)) feedback++;
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("systemCount", system);
        counts.put("feedBackCount", feedback);
        counts.put("commentCount", 0);
        counts.put("fansCount", 0);
        counts.put("likeCount", 0);
        return counts;
    }

    /** SystemActivity's lists: 1 system notices, 3 the user's own messages (titles), reading marks them read; others what users did (LVideoApi). */
    private Object typeMessages(LVideoApi lvideo, Call c) {
        JsonObject q = c.dataObject();
        int type = q.has("msgType") ? q.get("msgType").getAsInt() : MSG_SYSTEM;
        List<Map<String, Object>> texts = new ArrayList<>();
        if (type == MSG_SYSTEM || type == 3) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            synchronized (this) {
                List<Msg> all = type == MSG_SYSTEM ? systemMessages : messages.getOrDefault(c.userId(), List.of());
                for (int i = all.size() - 1; i >= 0; i--) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", all.get(i).title);
                    m.put("content", all.get(i).title);
                    m.put("createTime", format.format(new Date(all.get(i).sendTime)));
                    texts.add(m);
                    // a message listed on the page asked for is read
                    if (texts.size() > (c.page() - 1) * c.pageSize() && texts.size() <= c.page() * c.pageSize()) {
                        readUpTo.computeIfAbsent(c.userId(), k -> new HashMap<>()).merge(all.get(i).type, all.get(i).sendTime, Math::max);
                    }
                }
            }
        }
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("lastTime", 0);
        rep.put("messages", page(texts, c));
        rep.put("interactiveMessages", page(type == MSG_SYSTEM || type == 3 ? List.of() : lvideo.interactions(c.userId(), type), c));
        return rep;
    }

    private JsonObject qaType(int qaId) {
        for (JsonElement e : seed.getAsJsonArray("qaTypeList")) {
            if (e.getAsJsonObject().get("id").getAsInt() == qaId) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new work order; the user's open order of the same type must be closed first. */
    private synchronized Object save(Call c) throws ApiError {
        JsonObject q = c.dataObject();
        String desc = q.has("questionDesc") && !q.get("questionDesc").isJsonNull() ? q.get("questionDesc").getAsString().trim() : "";
        if (desc.isEmpty()) throw new ApiError(AccountApi.CODE_BAD_INPUT, "describe the problem");
        int qaId = q.has("qaId") ? q.get("qaId").getAsInt() : 0;
        JsonObject type = qaType(qaId);
        if (type == null) throw new ApiError(AccountApi.CODE_BAD_INPUT, "no such question type");
        Order open = openOrder(c.userId(), qaId);
        if (open != null) throw new ApiError(CODE_OPEN_ORDER, "you have an open order of this type", open.workCode);
        Order o = new Order();
        o.workCode = "W" + (100000 + nextOrder++);
        o.qaId = qaId;
        o.qaName = type.get("name").getAsString();
        o.qaCfId = q.has("qaCfId") ? q.get("qaCfId").getAsInt() : 0;
        for (JsonElement cf : type.getAsJsonArray("qaCfTypeList")) {
            if (cf.getAsJsonObject().get("id").getAsInt() == o.qaCfId) o.qaCfName = cf.getAsJsonObject().get("cfName").getAsString();
        }
        o.questionDesc = desc;
        o.objId = q.has("objId") && !q.get("objId").isJsonNull() ? q.get("objId").getAsString() : "";
        o.imgs = q.get("imgs");
        o.vodPath = q.has("vodPath") && !q.get("vodPath").isJsonNull() ? q.get("vodPath").getAsString() : "";
        o.coverPath = q.has("coverPath") && !q.get("coverPath").isJsonNull() ? q.get("coverPath").getAsString() : "";
        // the service desk's acknowledgement: an unread reply on the order and a feedback message
        o.unread = 1;
        orders.computeIfAbsent(c.userId(), k -> new ArrayList<>()).add(o);
        messages.computeIfAbsent(c.userId(), k -> new ArrayList<>())
                .add(new Msg(MSG_FEEDBACK, "Order " + o.workCode + " received", "", System.currentTimeMillis()));
        return o.workCode;
    }

    private Order openOrder(int userId, int qaId) {
        for (Order o : orders.getOrDefault(userId, List.of())) {
            if (o.qaId == qaId && o.workStatus == WORK_STATUS_WAITING) return o;
        }
        return null;
    }

    /** Fails with 3401 and the open order's work code when the user has one of this type. */
    private synchronized Object validate(Call c) throws ApiError {
        Order open = openOrder(c.userId(), HomeApi.intOf(c.data()));
        if (open != null) throw new ApiError(CODE_OPEN_ORDER, "you have an open order of this type", open.workCode);
        return "";
    }

    /** The unread replies on the user's orders; a work code as data marks that order's replies read. */
    private synchronized Object workOrderMsgCount(Call c) {
        String read = c.dataString().trim();
        int count = 0;
        for (Order o : orders.getOrDefault(c.userId(), List.of())) {
            if (o.workCode.equals(read)) o.unread = 0;
            count += o.unread;
        }
        return count;
    }

    private synchronized List<Map<String, Object>> orderList(int userId, boolean openOnly) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        List<Order> mine = orders.getOrDefault(userId, List.of());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Order o = mine.get(i);
            if (openOnly && o.workStatus != WORK_STATUS_WAITING) continue;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("workCode", o.workCode);
            info.put("qaName", o.qaName);
            info.put("qaCfName", o.qaCfName);
            info.put("questionDescData", o.questionDesc);
            info.put("objId", o.objId);
            info.put("imgs", o.imgs);
            info.put("vodPath", o.vodPath);
            info.put("coverPath", o.coverPath);
            info.put("workStatus", o.workStatus);
            info.put("gmtCreate", format.format(new Date(o.gmtCreate)));
            info.put("isNewMes", o.unread);
            out.add(info);
        }
        return out;
    }

    /** The day's tasks: each invitation goal of the promotion functions, with how many joined today by the user's code. */
    private List<Map<String, Object>> dayTasks(int userId) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        long joined = invited(userId, null).stream().filter(p -> ((String) p.get("registerTime")).startsWith(today)).count();
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (JsonElement f : seed.getAsJsonArray("functions")) {
            int goal = f.getAsJsonObject().get("inviteNumber").getAsInt();
            tasks.add(Map.of("inviteNumber", goal, "invitedNumber", Math.min(joined, goal), "finish", joined >= goal));
        }
        return tasks;
    }

    /** The users registered with this user's invitation code (or, with a code, that user's entry). */
    private List<Map<String, Object>> invited(int userId, String code) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            String mine = store.user(userId).invitationCode;
            for (Store.User u : store.users.values()) {
                if (!mine.equalsIgnoreCase(u.inviterCode) || (code != null && !code.equalsIgnoreCase(u.invitationCode))) continue;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("invitationCode", u.invitationCode);
                p.put("registerTime", format.format(new Date(u.registerTime != null ? u.registerTime : u.createTime)));
                if (code != null) p.put("registered", u.registerTime != null ? u.registerTime : u.createTime);
                out.add(p);
            }
        }
        return out;
    }

    /** A seeded code gives its privileges once; a used or unknown code is refused. */
    private synchronized Object useCode(Call c) throws ApiError {
        if (store.user(c.userId()).userType != 1) throw new ApiError(CODE_LOG_IN, "log in to redeem a code");
        String code = c.dataString().trim().toUpperCase(Locale.ROOT);
        JsonObject codes = seed.getAsJsonObject("redemptionCodes");
        if (code.isEmpty() || !codes.has(code)) throw new ApiError(CODE_BAD_CODE, "invalid redemption code");
        if (usedCodes.containsKey(code)) throw new ApiError(CODE_CODE_USED, "this code has been used");
        usedCodes.put(code, c.userId());
        return Map.of("activityAuthVoListStr", codes.get(code).getAsString());
    }

    private synchronized List<Map<String, Object>> usedBy(int userId) {
        JsonObject codes = seed.getAsJsonObject("redemptionCodes");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : usedCodes.entrySet()) {
            if (e.getValue() != userId) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("code", e.getKey());
            r.put("activityAuthVoListStr", codes.get(e.getKey()).getAsString());
            r.put("createTime", "");
            out.add(r);
        }
        return out;
    }

    /** The codes and whether each has been exchanged. */
    private synchronized List<Map<String, Object>> codesLeft() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String code : seed.getAsJsonObject("redemptionCodes").keySet()) {
            out.add(Map.of("code", code, "exchange", usedCodes.containsKey(code) ? 1 : 0));
        }
        return out;
    }

    /** Users whose nickname holds the searched text (the request's data.content). */
    private Object searchUsers(LVideoApi lvideo, Call c) {
        JsonObject q = c.dataObject();
        String word = q.has("content") && !q.get("content").isJsonNull() ? q.get("content").getAsString().toLowerCase(Locale.ROOT) : "";
        List<Store.User> matching = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                if (u.userType == 1 && !word.isEmpty() && u.nickName.toLowerCase(Locale.ROOT).contains(word)) matching.add(u);
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Store.User u : matching) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("upUid", u.userId);
            p.put("nickName", u.nickName);
            p.put("avatarUrl", u.avatarPath);
            p.put("relation", lvideo.followsOf(c.userId()).contains(u.userId) ? 1 : 0);
            p.put("fansCount", lvideo.fansOf(u.userId).size());
            found.add(p);
        }
        return page(found, c);
    }
}
