/*
 * Stand-in backend (stubs/server): the server's state, kept in memory while it runs and started
 * from the seed file stub/server/seed.json (users, avatars, videos, likes, ads, notices, config).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class Store {
    static final long ACCESS_TTL = 2 * 3600_000L;
    static final long REFRESH_TTL = 30 * 24 * 3600_000L;

    public static class User {
        public int userId;
        /** 0 a guest made by startup, 1 a registered account. */
        public int userType;
        public String account;
        public String country;
        public int accountType;
        /** The account of the other kind bound beside it (bindAccount): an email beside a phone, or a phone and its country beside an email. */
        public String otherAccount;
        public String otherCountry;
        String passwordHash;
        String withdrawPwdHash;
        public String nickName;
        public long avatarId;
        public String avatarPath;
        public String gender = "0";
        public String signature = "";
        /** The withdrawable income a seeded account starts with, in cents (PayApi). */
        long income;
        /** The uploader's badge (LVideoApi's upUserStat): 0 none, 1 verified, 2 official, 3, 4; a verified one's verification video. */
        int badge;
        int attestVid;
        /** The videos' reviewer rank (SessionUser.isReviewer): 0 none, 1 novice, 2 advanced. */
        int reviewRule;
        /** 1 once the user's creator application is accepted (LVideoApi). */
        public int upLevel;
        public String invitationCode;
        /** The invitation code given when registering (whose promotion brought this user). */
        public String inviterCode = "";
        public long createTime;
        public Long registerTime;
        /** The hours (GMT+8, first to last) each payout way takes withdrawals, as JSON by way. */
        public String withdrawTimeLimit = "{\"usdt_flash\":[0,23]}";
        /** Liked ids, newest first, by kind ("long", "short" videos, "actress"). */
        public final Map<String, LinkedHashSet<Integer>> likes = new HashMap<>();
        /** The ids of the videos bought (LVideoApi): no purchase is paid here, only a test's own call puts one in. */
        public final LinkedHashSet<Integer> bought = new LinkedHashSet<>();
        /** The VIP rights held (SessionUser's AUTH_* codes, e.g. "7" casting): none, as no VIP is sold here; only a test's own call gives one. */
        public final List<String> vipAuth = new ArrayList<>();
    }

    public static class Session {
        private static int sequence;
        public final int id;
        public final int userId;
        public final String device;
        final String accessToken;
        final String refreshToken;
        long accessExpired;
        final long refreshExpired;

        Session(int userId, String device) {
            synchronized (Session.class) {
                id = ++sequence;
            }
            this.userId = userId;
            this.device = device;
            long now = System.currentTimeMillis();
            accessToken = token();
            refreshToken = token();
            accessExpired = now + ACCESS_TTL;
            refreshExpired = now + REFRESH_TTL;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> accounts = new HashMap<>();
    private final Map<String, Integer> devices = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    /** Watch history by user: video id -> {position, episode}, oldest first (PlayerApi, UserApi). */
    final Map<Integer, Map<Integer, int[]>> history = new HashMap<>();
    /** Codes sent to an account (type:account) or shown to a device as an image. */
    final Map<String, String> captchas = new HashMap<>();
    final java.util.Set<String> verifiedDevices = new java.util.HashSet<>();
    final JsonArray avatars;
    /** The films: the seed's, the home seed's, and the long uploads once released (LVideoApi); replaced whole as one joins or leaves. */
    volatile JsonArray videos;
    final JsonArray ads;
    final JsonArray notices;
    public final JsonObject config;
    final JsonObject settings;
    private int nextUserId = 10000;

    public Store() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        avatars = seed.getAsJsonArray("avatars");
        videos = seed.getAsJsonArray("videos");
        ads = seed.getAsJsonArray("ads");
        notices = seed.getAsJsonArray("notices");
        config = seed.getAsJsonObject("config");
        settings = seed.getAsJsonObject("settings");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(1);
            u.userId = o.get("userId").getAsInt();
            u.account = o.get("account").getAsString();
            u.accountType = o.get("accountType").getAsInt();
            u.country = o.has("country") ? o.get("country").getAsString() : "";
            u.passwordHash = hash(o.get("password").getAsString());
            u.nickName = o.get("nickName").getAsString();
            u.avatarId = o.get("avatarId").getAsLong();
            u.avatarPath = avatarPath(u.avatarId);
            u.gender = o.get("gender").getAsString();
            u.income = o.has("income") ? o.get("income").getAsLong() : 0;
            u.badge = o.has("badge") ? o.get("badge").getAsInt() : 0;
            u.attestVid = o.has("attestVid") ? o.get("attestVid").getAsInt() : 0;
            u.reviewRule = o.has("reviewRule") ? o.get("reviewRule").getAsInt() : 0;
            u.registerTime = u.createTime;
            for (String kind : new String[]{"long", "short"}) {
                if (o.has("likes_" + kind)) {
                    for (JsonElement id : o.getAsJsonArray("likes_" + kind)) u.likes.get(kind).add(id.getAsInt());
                }
            }
            users.put(u.userId, u);
            accounts.put(accountKey(u.accountType, u.country, u.account), u.userId);
            nextUserId = Math.max(nextUserId, u.userId + 1);
        }
    }

    private User newUser(int userType) {
        User u = new User();
        u.userId = nextUserId++;
        u.userType = userType;
        u.createTime = System.currentTimeMillis();
        u.invitationCode = Integer.toString(u.userId, 36).toUpperCase() + (char) ('A' + RANDOM.nextInt(26));
        u.nickName = "user" + u.userId;
        u.likes.put("long", new LinkedHashSet<>());
        u.likes.put("short", new LinkedHashSet<>());
        u.likes.put("actress", new LinkedHashSet<>());
        return u;
    }

    static String accountKey(int accountType, String country, String account) {
        String a = account == null ? "" : account.trim().toLowerCase();
        return accountType == 0 ? "m:" + (country == null ? "" : country) + ":" + a : "e:" + a;
    }

    static String hash(String password) {
        return Crypto.md5("stub-salt:" + password);
    }

    static String token() {
        byte[] b = new byte[18];
        RANDOM.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    String avatarPath(long avatarId) {
        for (JsonElement e : avatars) {
            if (e.getAsJsonObject().get("avatarId").getAsLong() == avatarId) {
                return e.getAsJsonObject().get("avatarPath").getAsString();
            }
        }
        return null;
    }

    // ---- sessions ----

    /** The device's user, a new guest when the device is new. */
    public synchronized User deviceUser(String device) {
        Integer id = devices.get(device);
        if (id == null || !users.containsKey(id)) {
            User u = newUser(0);
            users.put(u.userId, u);
            devices.put(device, u.userId);
            return u;
        }
        return users.get(id);
    }

    public synchronized Session openSession(User user, String device) {
        devices.put(device, user.userId);
        Session s = new Session(user.userId, device);
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    public synchronized Session session(String accessToken) throws Server.ApiError {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        if (s == null) throw new Server.ApiError(Server.CODE_NO_SESSION, "no session, start up again");
        if (s.accessExpired < System.currentTimeMillis()) {
            throw new Server.ApiError(Server.CODE_TOKEN_EXPIRED, "access token expired");
        }
        return s;
    }

    /** A new pair of tokens for a valid refresh token; the old pair stops working (expired). */
    public synchronized Session refresh(String refreshToken) throws Server.ApiError {
        Session old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null || old.refreshExpired < System.currentTimeMillis()) {
            throw new Server.ApiError(Server.CODE_REFRESH_INVALID, "refresh token invalid");
        }
        byRefresh.remove(old.refreshToken);
        old.accessExpired = 0;
        return openSession(users.get(old.userId), old.device);
    }

    /** Ends the device's sessions and gives it a fresh guest. */
    public synchronized void logout(Session current) {
        byAccess.values().removeIf(s -> s.device != null && s.device.equals(current.device));
        byRefresh.values().removeIf(s -> s.device != null && s.device.equals(current.device));
        devices.remove(current.device);
    }

    // ---- accounts ----

    public synchronized User findAccount(int accountType, String country, String account) {
        Integer id = accounts.get(accountKey(accountType, country, account));
        return id == null ? null : users.get(id);
    }

    public synchronized User register(int accountType, String country, String account, String password, String withdrawPwd) {
        User u = newUser(1);
        u.account = account.trim();
        u.accountType = accountType;
        u.country = country == null ? "" : country;
        u.passwordHash = hash(password);
        u.withdrawPwdHash = withdrawPwd == null || withdrawPwd.isEmpty() ? null : hash(withdrawPwd);
        u.registerTime = u.createTime;
        users.put(u.userId, u);
        accounts.put(accountKey(accountType, u.country, u.account), u.userId);
        return u;
    }

    /** The user's account becomes this phone or email; a guest becomes a registered user. A user keeps the account of the other kind that he holds. */
    public synchronized void bindAccount(User u, int accountType, String country, String account) {
        String c = country == null ? "" : country;
        String a = account.trim();
        String[] held = held(u, accountType);
        if (held != null) accounts.remove(accountKey(accountType, held[0], held[1]));
        if (u.account != null && u.accountType != accountType) {
            u.otherAccount = a;
            u.otherCountry = c;
        } else {
            u.account = a;
            u.accountType = accountType;
            u.country = c;
        }
        accounts.put(accountKey(accountType, c, a), u.userId);
    }

    /** The user's phone (accountType 0) or email (1) as {country, account}, or null when none is bound. */
    static String[] held(User u, int accountType) {
        if (u.account == null) return null;
        if (u.accountType == accountType) return new String[]{u.country, u.account};
        return u.otherAccount == null ? null : new String[]{u.otherCountry, u.otherAccount};
    }

    /** A cancelled account: its phone and email are free again and the user is no longer registered. */
    public synchronized void cancelAccount(User u) {
        accounts.remove(accountKey(u.accountType, u.country, u.account));
        if (u.otherAccount != null) accounts.remove(accountKey(1 - u.accountType, u.otherCountry, u.otherAccount));
        u.account = null;
        u.otherAccount = null;
        u.userType = 0;
    }

    public boolean checkPassword(User u, String password) {
        return u.passwordHash != null && password != null && u.passwordHash.equals(hash(password));
    }

    public synchronized String newCaptcha(String key) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        captchas.put(key, code);
        return code;
    }

    /** True once for the code last issued under key. */
    public synchronized boolean useCaptcha(String key, String code) {
        String expected = captchas.get(key);
        if (expected == null || code == null || !expected.equalsIgnoreCase(code.trim())) return false;
        captchas.remove(key);
        return true;
    }

    public synchronized User user(int userId) {
        return users.get(userId);
    }

    // ---- videos ----

    /** The video, or a series' later episode (its own id and play address; the first is the series itself). */
    public JsonObject video(int vodId) {
        for (JsonElement e : videos) {
            if (e.getAsJsonObject().get("vodId").getAsInt() == vodId) return e.getAsJsonObject();
            if (!e.getAsJsonObject().has("episodes")) continue;
            for (JsonElement ep : e.getAsJsonObject().getAsJsonArray("episodes")) {
                if (ep.getAsJsonObject().get("vodId").getAsInt() == vodId) return ep.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds or (with null) removes the video of this id; a reader keeps the list that it began with. */
    synchronized void putVideo(int vodId, JsonObject video) {
        JsonArray next = new JsonArray();
        for (JsonElement e : videos) if (e.getAsJsonObject().get("vodId").getAsInt() != vodId) next.add(e);
        if (video != null) next.add(video);
        videos = next;
    }

    public synchronized List<Integer> likes(User u, String kind) {
        return new ArrayList<>(u.likes.get(kind));
    }
}
