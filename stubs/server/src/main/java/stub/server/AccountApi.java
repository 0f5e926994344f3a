/*
 * Stand-in backend (stubs/server): sessions and accounts - startup, tokens, domains, captchas,
 * register, log in, log out, user info, nickname and avatar; password reset and change, binding a
 * phone or email, gender, signature, the adult-content and identity-card switches, identity-card
 * reset and log-in, cancelling an account and scanned web log-ins. Field names are those the app's beans
 * read (PStartup, SessionToken, PDomain, CaptchaCodep, PhoneCheckp, Loginp, UserInfop, SessionUser,
 * Avatarp). SMS and mail codes cannot be sent from here: they are printed on the server's output.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.Server.ApiError;
import stub.server.Server.Call;
import stub.server.Store.Session;
import stub.server.Store.User;

/**
 * Wires the account endpoints onto the Server against one shared Store: startup, fetchToken,
 * queryDomain and getCaptchaCode go through addOpen, and the rest go through add. A picture code
 * is stored under "img:" plus the device, and startup checks it. An SMS or mail code is stored by
 * sendCode under "sms:" plus the account key, and checkCaptcha checks it through store.useCaptcha,
 * so register, fastLogin, password reset, binding, cancelling and card reset need a code sent
 * first. Each log-in path ends in loginp, which opens a new session on the caller's device. User
 * fields are changed under the store's lock; the static switch and card maps are locked on YELLOW
 * or CARDS instead, and refusals are ApiError codes 2029 to 2035.
 */
final class AccountApi {
    static final String CODE_REGISTERED = "2029";
    static final String CODE_WRONG_PASSWORD = "2031";
    static final String CODE_NOT_REGISTERED = "2032";
    static final String CODE_WRONG_CAPTCHA = "2034";
    static final String CODE_BAD_INPUT = "2035";
    /** Seconds before another code may be asked for, the reply to a sent code. */
    static final int RESEND_SECONDS = 60;
    /** A code sent to bind a phone or email that no account holds yet. */
    static final int TYPE_BIND = 4;

    private AccountApi() {
    }

    static void register(Server server) {
        Store store = server.store;
        server.addOpen("startup", c -> startup(store, c));
        server.addOpen("fetchToken", c -> tokens(store.refresh(str(c.dataObject(), "refreshToken"))));
        server.addOpen("queryDomain", c -> {
            Map<String, Object> domain = new LinkedHashMap<>();
            domain.put("key", "app_api_addr");
            domain.put("urlList", List.of(c.base()));
            return List.of(domain);
        });
        server.addOpen("getCaptchaCode", c -> {
            Map<String, Object> captcha = new LinkedHashMap<>();
            captcha.put("validCodeImage", captchaImage(store.newCaptcha("img:" + device(c))));
            captcha.put("format", 1);
            return captcha;
        });
        server.add("isPhoneCheck", c -> phoneCheck(store, c));
        Server.Endpoint sendCode = c -> sendCode(store, c);
        server.add("captchaSend", sendCode);
        server.add("getSendCode", sendCode);
        server.add("registerPhone", c -> registerAccount(store, c));
        server.add("login", c -> {
            JsonObject q = c.dataObject();
            User u = account(store, q, str(q, "account"));
            if (!store.checkPassword(u, str(q, "password"))) {
                throw new ApiError(CODE_WRONG_PASSWORD, "wrong account or password");
            }
            return loginp(store, u, c);
        });
        server.add("fastLogin", c -> {
            JsonObject q = c.dataObject();
            User u = account(store, q, str(q, "phone"));
            checkCaptcha(store, q, str(q, "phone"), str(q, "captcha"));
            return loginp(store, u, c);
        });
        server.add("getLogout", c -> {
            store.logout(c.session);
            return loginp(store, store.deviceUser(c.session.device), c);
        });
        // the caller's share link, carrying their invitation code (common's Api.queryShareAddr)
        server.add("queryShareAddr", c -> {
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("shortAddr", c.base() + "/s/" + store.user(c.userId()).invitationCode);
            return share;
        });
        server.add("getUserInfo", c -> {
            Map<String, Object> info = new LinkedHashMap<>();
            User me = store.user(c.userId());
            Map<String, Object> detail = detail(me);
            // the users who registered today with my invitation code (the promotion page's count of the day)
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd");
            int joinedToday = 0;
            synchronized (store) {
                for (User u : store.users.values()) {
                    if (me.invitationCode != null && me.invitationCode.equalsIgnoreCase(u.inviterCode)
                            && day.format(new java.util.Date()).equals(day.format(new java.util.Date(u.createTime)))) joinedToday++;
                }
            }
            detail.put("carryOutPromoteNum", joinedToday);
            info.put("userDetail", detail);
            info.put("withdrawTimeLimit", me.withdrawTimeLimit);
            info.put("dpConfig", null);
            return info;
        });
        server.add("setUserNickname", c -> {
            String name = c.dataString().trim();
            if (name.isEmpty()) throw new ApiError(CODE_BAD_INPUT, "nickname is empty");
            synchronized (store) {
                store.user(c.userId()).nickName = name;
            }
            return null;
        });
        server.add("uploadAvatar", c -> {
            String path = c.dataString().trim();
            if (path.isEmpty()) throw new ApiError(CODE_BAD_INPUT, "no image");
            synchronized (store) {
                User u = store.user(c.userId());
                u.avatarPath = path;
                u.avatarId = 0;
            }
            return path;
        });
        server.add("setUserAvatar", c -> {
            long id = c.data() == null ? -1 : c.data().getAsLong();
            String path = store.avatarPath(id);
            if (path == null) throw new ApiError(CODE_BAD_INPUT, "no such avatar");
            synchronized (store) {
                User u = store.user(c.userId());
                u.avatarId = id;
                u.avatarPath = path;
            }
            return null;
        });
        server.add("queryUserAvatar", c -> store.avatars);
        registerProfile(server, store);
    }

    /** Per-user settings the seed does not hold: switches, identity cards, web log-ins. */
    private static final Map<Integer, Integer> YELLOW = new java.util.HashMap<>();
    private static final Map<Integer, Integer> CARD_SWITCH = new java.util.HashMap<>();
    private static final Map<Integer, String> CARDS = new java.util.HashMap<>();
    /** Scanned web log-in tokens: token -> "userId:action". */
    static final Map<String, String> WEB_LOGINS = new java.util.HashMap<>();

    /** Password reset and change, binding, gender, signature, switches, identity cards, web log-in. */
    private static void registerProfile(Server server, Store store) {
        server.add("passwordForget", c -> {
            JsonObject q = c.dataObject();
            User u = account(store, q, str(q, "account"));
            setPassword(store, q, u);
            return null;
        });
        server.add("passwordModify", c -> {
            JsonObject q = c.dataObject();
            User u = store.user(c.userId());
            if (u.userType != 1) throw new ApiError(CODE_NOT_REGISTERED, "account is not registered");
            User named = account(store, q, str(q, "account"));
            if (named != u) throw new ApiError(CODE_BAD_INPUT, "not this user's account");
            setPassword(store, q, u);
            return null;
        });
        server.add("accountBind", c -> {
            JsonObject q = c.dataObject();
            String account = str(q, "account");
            if (account.isEmpty()) throw new ApiError(CODE_BAD_INPUT, "account is empty");
            if (store.findAccount(accountType(q), str(q, "country"), account) != null) {
                throw new ApiError(CODE_REGISTERED, "account is already registered");
            }
            checkCaptcha(store, q, account, str(q, "captcha"));
            store.bindAccount(store.user(c.userId()), accountType(q), str(q, "country"), account);
            return true;
        });
        server.add("updateUserGender", c -> {
            String gender = c.dataString().trim();
            if (!gender.equals("1") && !gender.equals("2")) throw new ApiError(CODE_BAD_INPUT, "gender is 1 or 2");
            synchronized (store) {
                User u = store.user(c.userId());
                if (!"0".equals(u.gender)) throw new ApiError(CODE_BAD_INPUT, "the gender is set once");
                u.gender = gender;
            }
            return null;
        });
        server.add("signature", c -> {
            String text = c.dataString().trim();
            if (text.isEmpty()) throw new ApiError(CODE_BAD_INPUT, "signature is empty");
            synchronized (store) {
                store.user(c.userId()).signature = text;
            }
            return text;
        });
        server.add("yellowSwitch", c -> {
            int state = c.data() == null ? 0 : c.data().getAsInt();
            synchronized (YELLOW) {
                YELLOW.put(c.userId(), state == 1 ? 1 : 0);
            }
            return state == 1 ? 1 : 0;
        });
        server.add("identifyCardSwitch", c -> {
            int state = c.data() == null ? 0 : c.data().getAsInt();
            synchronized (CARDS) {
                CARD_SWITCH.put(c.userId(), state == 1 ? 1 : 0);
            }
            return state == 1 ? 1 : 0;
        });
        server.add("resetIdentifyCard", c -> {
            User u = ownAccountWithCode(store, c);
            synchronized (CARDS) {
                CARDS.put(u.userId, Store.token());
            }
            return 0.0;
        });
        // cancelling the account: its phone or email is freed and the device gets a guest again
        server.add("logoutPhone", c -> {
            store.cancelAccount(ownAccountWithCode(store, c));
            store.logout(c.session);
            return 0.0;
        });
        server.add("identifyCardSignIn", c -> {
            String card = c.dataString().trim();
            User u = null;
            synchronized (CARDS) {
                for (Map.Entry<Integer, String> e : CARDS.entrySet()) {
                    if (e.getValue().equals(card) && CARD_SWITCH.getOrDefault(e.getKey(), 1) == 1) u = store.user(e.getKey());
                }
            }
            if (u == null) throw new ApiError(CODE_BAD_INPUT, "the identity card is not valid");
            return loginp(store, u, c);
        });
        server.add("upVideoLoginTokenBind", c -> {
            JsonObject q = c.dataObject();
            String token = str(q, "userId");
            if (token.isEmpty()) throw new ApiError(CODE_BAD_INPUT, "no log-in token");
            int action = q.has("type") ? q.get("type").getAsInt() : 0;
            synchronized (WEB_LOGINS) {
                WEB_LOGINS.put(token, c.userId() + ":" + action);
            }
            return "";
        });
    }

    /** The code sent to the account (type 2 or 3) and a new password of 6 or more characters. */
    private static void setPassword(Store store, JsonObject q, User u) throws ApiError {
        String password = str(q, "password");
        if (password.length() < 6) throw new ApiError(CODE_BAD_INPUT, "password too short");
        checkCaptcha(store, q, str(q, "account"), str(q, "captcha"));
        synchronized (store) {
            u.passwordHash = Store.hash(password);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int accountType(JsonObject q) {
        return q.has("accountType") ? q.get("accountType").getAsInt() : 0;
    }

    private static String device(Call c) {
        return c.device == null || c.device.isEmpty() ? "unknown-device" : c.device;
    }

    /** The caller's own account named in the request, with the code sent to it (2035, 2034). */
    private static User ownAccountWithCode(Store store, Call c) throws ApiError {
        JsonObject q = c.dataObject();
        User u = account(store, q, str(q, "account"));
        if (u.userId != c.userId()) throw new ApiError(CODE_BAD_INPUT, "not this user's account");
        checkCaptcha(store, q, str(q, "account"), str(q, "captcha"));
        return u;
    }

    /** The registered account the request names, or 2032. */
    private static User account(Store store, JsonObject q, String account) throws ApiError {
        User u = store.findAccount(accountType(q), str(q, "country"), account);
        if (u == null) throw new ApiError(CODE_NOT_REGISTERED, "account is not registered");
        return u;
    }

    private static String codeKey(JsonObject q, String account) {
        return "sms:" + Store.accountKey(accountType(q), str(q, "country"), account);
    }

    private static void checkCaptcha(Store store, JsonObject q, String account, String captcha) throws ApiError {
        if (!store.useCaptcha(codeKey(q, account), captcha)) {
            throw new ApiError(CODE_WRONG_CAPTCHA, "wrong verification code");
        }
    }

    private static Object startup(Store store, Call c) throws ApiError {
        String device = device(c);
        String code = str(c.dataObject(), "captchaCode");
        boolean verify = store.settings.get("startupCaptcha").getAsBoolean();
        if (verify && !code.isEmpty()) {
            if (!store.useCaptcha("img:" + device, code)) throw new ApiError(CODE_WRONG_CAPTCHA, "wrong verification code");
            synchronized (store) {
                store.verifiedDevices.add(device);
            }
        }
        User u = store.deviceUser(device);
        Session s = store.openSession(u, device);
        Map<String, Object> p = tokens(s);
        p.put("id", s.id);
        p.put("userId", u.userId);
        p.put("invitationCode", u.invitationCode);
        p.put("packageId", store.settings.get("packageId").getAsString());
        p.put("packageCode", store.settings.get("packageCode").getAsString());
        synchronized (store) {
            p.put("tobeVerified", verify && !store.verifiedDevices.contains(device));
        }
        p.put("pkgCustomConfig", store.settings.get("pkgCustomConfig").getAsString());
        return p;
    }

    private static Map<String, Object> tokens(Session s) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("accessToken", s.accessToken);
        t.put("accessTokenExpired", s.accessExpired);
        t.put("refreshToken", s.refreshToken);
        t.put("refreshTokenExpired", s.refreshExpired);
        return t;
    }

    /** The device now holds u: a new session for it, answered as Loginp. */
    private static Object loginp(Store store, User u, Call c) {
        Session s = store.openSession(u, c.session.device);
        Map<String, Object> p = tokens(s);
        p.put("userId", u.userId);
        p.put("packageId", store.settings.get("packageId").getAsString());
        p.put("packageCode", store.settings.get("packageCode").getAsString());
        return p;
    }

    private static Object phoneCheck(Store store, Call c) throws ApiError {
        JsonObject q = c.dataObject();
        if (store.findAccount(accountType(q), str(q, "country"), str(q, "account")) != null) {
            throw new ApiError(CODE_REGISTERED, "account is already registered");
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("unBindMsg", "");
        p.put("invitationSwitch", store.settings.get("invitationSwitch").getAsBoolean());
        p.put("exInvitationCode", str(q, "code"));
        p.put("days", store.settings.get("invitationDays").getAsInt());
        return p;
    }

    /** type 0 a code to register, 4 to bind a new account, 1 to log in, others (reset) for a known account. */
    private static Object sendCode(Store store, Call c) throws ApiError {
        JsonObject q = c.dataObject();
        String account = str(q, "account");
        if (account.isEmpty()) throw new ApiError(CODE_BAD_INPUT, "account is empty");
        boolean known = store.findAccount(accountType(q), str(q, "country"), account) != null;
        int type = q.has("type") ? q.get("type").getAsInt() : 0;
        boolean forNewAccount = type == 0 || type == TYPE_BIND;
        if (forNewAccount && known) throw new ApiError(CODE_REGISTERED, "account is already registered");
        if (!forNewAccount && !known) throw new ApiError(CODE_NOT_REGISTERED, "account is not registered");
        String code = store.newCaptcha(codeKey(q, account));
        System.out.println("[stub server] verification code for " + account + ": " + code);
        return (double) RESEND_SECONDS;
    }

    private static Object registerAccount(Store store, Call c) throws ApiError {
        JsonObject q = c.dataObject();
        String account = str(q, "account");
        String password = str(q, "password");
        if (account.isEmpty() || password.length() < 6) throw new ApiError(CODE_BAD_INPUT, "account or password too short");
        if (store.findAccount(accountType(q), str(q, "country"), account) != null) {
            throw new ApiError(CODE_REGISTERED, "account is already registered");
        }
        boolean held = str(q, "code").isEmpty();
        synchronized (store) {
            for (User v : store.users.values()) held |= str(q, "code").equalsIgnoreCase(v.invitationCode);
        }
        if (!held) throw new ApiError(CODE_BAD_INPUT, "no user holds this invitation code");
        checkCaptcha(store, q, account, str(q, "captcha"));
        User u = store.register(accountType(q), str(q, "country"), account, password, str(q, "withdrawPwd"));
        u.inviterCode = str(q, "code");
        return loginp(store, u, c);
    }

    /** The user as SessionUser reads it. */
    static Map<String, Object> detail(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", u.userId);
        d.put("userType", u.userType);
        d.put("nickName", u.nickName);
        d.put("avatarId", u.avatarId);
        d.put("avatarPath", u.avatarPath);
        String[] phone = Store.held(u, 0);
        String[] email = Store.held(u, 1);
        d.put("cellphone", phone != null ? phone[1] : "");
        d.put("countryCode", phone != null && phone[0] != null ? phone[0] : "");
        d.put("email", email != null ? email[1] : "");
        d.put("gender", u.gender);
        d.put("signature", u.signature);
        d.put("upLevel", u.upLevel);
        d.put("reviewRule", u.reviewRule);
        d.put("invitationCode", u.invitationCode);
        d.put("createTime", u.createTime);
        d.put("registerTime", u.registerTime);
        d.put("isWithdrawPwd", u.withdrawPwdHash != null);
        d.put("state", 0);
        d.put("forbiddenState", 0);
        d.put("vipType", -1); // no VIP: the server never takes money
        d.put("vipAuth", u.vipAuth);
        d.put("buyVideoDiscount", 100); // paid videos at full price (0 would show them free)
        d.put("upgradeSvipVideoDiscount", 50); // an SVIP would pay half of a paid film's price
        d.put("showRed", false);
        d.put("likeCount", u.likes.get("long").size() + u.likes.get("short").size());
        synchronized (YELLOW) {
            d.put("yellowState", YELLOW.getOrDefault(u.userId, 0));
        }
        synchronized (CARDS) {
            d.put("globalCanIdentifyCard", 1); // the brand offers identity cards (identifyCardSignIn)
            d.put("canIdentifyCard", CARD_SWITCH.getOrDefault(u.userId, 1));
            d.put("identifyCard", CARDS.computeIfAbsent(u.userId, k -> Store.token()));
        }
        return d;
    }

    /** Segments a-g lit for each digit, as bits 0-6. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The code drawn as seven-segment digits on a small PNG, Base64 (no fonts needed). */
    private static String captchaImage(String code) {
        BufferedImage img = new BufferedImage(20 + 18 * code.length(), 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), 40);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int bits = SEGMENTS[code.charAt(i) - '0'];
            int x = 10 + 18 * i;
            int[][] rects = {{x + 2, 6, 10, 2}, {x + 12, 8, 2, 11}, {x + 12, 21, 2, 11}, {x + 2, 32, 10, 2},
                    {x, 21, 2, 11}, {x, 8, 2, 11}, {x + 2, 19, 10, 2}};
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) == 1) g.fillRect(rects[s][0], rects[s][1], rects[s][2], rects[s][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
