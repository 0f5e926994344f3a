/*
 * Stand-in for the backend (stub server): the game centre and the wallet around it
 * (/api/app/gamecenter/... and the game-related /api/app/member/wallet/... calls).
 * A game's own server is not rebuilt: a login answers how the game opens, by its type. A game centre's
 * game (type 1) answers the markup that the app's web view page shows (openType 4), which forwards to a
 * plain page on this server (/game/play/<id>); a game of type 3, which opens inside the page it is
 * started from (the film page's strip lists these), answers that page's address with its width:height
 * (openType 3). State (main wallet, game wallets, likes)
 * is kept per user while the server runs. Nothing is granted: the main wallet (in cents) starts
 * at 0 and only moves between the user's own wallets and from the user's agent income (PayApi).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class GameApi {
    static final String CODE_BAD_REQUEST = "1001";
    static final String CODE_NO_MONEY = "3001";

    /** bookmark (the game centre's tab of games) id, name, platform code */
    private static final Object[][] BOOKMARKS = {{1, "Cards", "cards"}, {2, "Slots", "slots"}, {3, "Sports", "sport"}};
    /** game id, platform id, bookmark id, name, online players, type (1 a game centre's game, 3 one opened inside the page it is started from) */
    private static final Object[][] GAMES = {
            {101, 11, 1, "Poker", 320, 1}, {102, 11, 1, "Blackjack", 150, 1}, {103, 12, 2, "Fruit Slots", 90, 1},
            {104, 12, 2, "Gold Slots", 40, 1}, {105, 13, 3, "Football", 510, 1},
            {106, 11, 1, "Dice", 60, 3}, {107, 12, 2, "Lucky Wheel", 80, 3}};
    /** the types of game that the game centre's lists hold */
    private static final Set<Integer> GAME_CENTRE = Set.of(1);
    private static final Map<Integer, String> PLATFORMS = new LinkedHashMap<>();

    static {
        PLATFORMS.put(11, "Card Hall");
        PLATFORMS.put(12, "Slot Hall");
        PLATFORMS.put(13, "Sport Hall");
    }

    static final class Wallet {
        long main;
        boolean autoTransfer;
        final Map<Integer, Long> games = new LinkedHashMap<>();
        final Set<Integer> liked = new LinkedHashSet<>();
    }

    private final Map<Integer, Wallet> wallets = new HashMap<>();

    static GameApi register(Server server) {
        GameApi api = new GameApi();
        server.add("access/queryGameList", c -> api.gameTypes(c));
        server.add("access/queryGameList3", api::gameList3);
        server.add("access/querySportBookmark", c -> api.bookmarks(c, 3));
        server.add("access/queryHomePageDetailForBigIcon", c -> api.games(c, c.data() == null ? 0 : c.data().getAsInt(), 0, ""));
        server.add("access/queryBookMarkGames", c -> api.games(c, intField(c.dataObject(), "id"), intField(c.dataObject(), "groupId"), ""));
        server.add("access/queryHomePageDetailForGameName", c -> api.games(c, intField(c.dataObject(), "id"),
                intField(c.dataObject(), "groupId"), c.dataObject().has("keyword") ? c.dataObject().get("keyword").getAsString() : ""));
        server.add("access/queryHomePageDetailForSmallGroup", api::bookmarkList);
        server.add("access/likeGame", api::likeGame);
        server.add("access/login", api::login);
        server.add("access/loginMath", api::login);
        server.add("access/logon", api::login);
        server.add("access/exitRecord", c -> null);
        server.add("exchange/queryExchangeOrderPage", c -> new ArrayList<>());
        server.add("exchange/getMarqueeExchange", c -> new ArrayList<>());
        // the game centre's banner: the app makes these activities its game list's "game_ad" group
        server.add("gift/queryHomeGameGiftList", api::gifts);
        server.add("gift/queryGameGiftList", c -> {
            JsonArray all = api.gifts(c);
            JsonArray page = new JsonArray();
            for (int i = (c.page() - 1) * c.pageSize(); i < all.size() && i < c.page() * c.pageSize(); i++) page.add(all.get(i));
            return page;
        });
        server.add("gift/queryGameGiftDetail", api::giftDetail);
        server.add("gift/gameGiftAmount", api::claimGift);
        server.add("wallet/queryGameWallet", api::gameWallets);
        server.add("wallet/transfer", api::transfer);
        server.add("wallet/setAutoTransfer", api::setAutoTransfer);
        server.add("wallet/syncGameWallet", api::syncGameWallet);
        server.add("wallet/findMyWallet", api::myWallet);
        server.add("wallet/findBalance", api::myWallet);
        server.add("wallet/findWalletBalance", c -> (double) api.wallet(c).main);
        return api;
    }

    /** The plain page a logged-in game opens: /game/play/<game id>. */
    static void serve(HttpExchange ex, String path) throws IOException {
        String name = null;
        try {
            name = (String) findGame(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)))[3];
        } catch (NumberFormatException | ApiError ignored) {
        }
        if (name == null || !path.startsWith("/game/play/")) {
            Server.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String html = "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>";
        Server.send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    private static int intField(JsonObject d, String name) {
        return d.has(name) && !d.get(name).isJsonNull() ? d.get(name).getAsInt() : 0;
    }

    /** Takes cents from the main wallet (cents too) for community rewards, bounties and bets; false when it holds too little. */
    synchronized boolean spend(Call c, long cents) {
        Wallet w = wallet(c);
        if (w.main < cents) return false;
        w.main -= cents;
        return true;
    }

    synchronized Wallet wallet(Call c) {
        return wallets.computeIfAbsent(c.userId(), id -> {
            Wallet w = new Wallet();
            for (Integer p : PLATFORMS.keySet()) w.games.put(p, 0L);
            return w;
        });
    }

    private JsonObject game(Object[] g, Wallet w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (Integer) g[0]);
        o.addProperty("platformId", (Integer) g[1]);
        o.addProperty("platformCode", (String) BOOKMARKS[(Integer) g[2] - 1][2]);
        o.addProperty("platformName", PLATFORMS.get((Integer) g[1]));
        o.addProperty("gameName", (String) g[3]);
        o.addProperty("onlineNum", (Integer) g[4]);
        o.addProperty("walletType", 1);
        o.addProperty("likeFlag", w.liked.contains((Integer) g[0]));
        return o;
    }

    private static Object[] findGame(int id) throws ApiError {
        for (Object[] g : GAMES) if ((Integer) g[0] == id) return g;
        throw new ApiError(CODE_BAD_REQUEST, "no such game");
    }

    /** The games of a bookmark (0: all) whose type is one of types (none: any type). */
    private synchronized JsonArray gamesOf(Wallet w, int bookmark, Set<Integer> types) {
        JsonArray a = new JsonArray();
        for (Object[] g : GAMES) {
            if ((bookmark == 0 || (Integer) g[2] == bookmark) && (types.isEmpty() || types.contains((Integer) g[5]))) a.add(game(g, w));
        }
        return a;
    }

    private JsonObject bookmark(Object[] b, Wallet w, Set<Integer> types) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (Integer) b[0]);
        o.addProperty("bookmarkName", (String) b[1]);
        o.addProperty("platformCode", (String) b[2]);
        o.add("games", gamesOf(w, (Integer) b[0], types));
        return o;
    }

    /** One list of the bookmarks, each with its games of the types asked for, or of all types. */
    private Object gameTypes(Call c) {
        Wallet w = wallet(c);
        Set<Integer> types = new HashSet<>();
        if (c.data() != null && c.data().isJsonArray()) for (JsonElement t : c.data().getAsJsonArray()) types.add(t.getAsInt());
        JsonArray a = new JsonArray();
        for (Object[] b : BOOKMARKS) a.add(bookmark(b, w, types));
        return a;
    }

    /** The game centre's groups: each type with its games (the app keeps the played games itself). */
    private Object gameList3(Call c) {
        JsonArray groups = new JsonArray();
        groups.add((JsonArray) gameTypes(c));
        return groups;
    }

    private Object bookmarks(Call c, int only) {
        Wallet w = wallet(c);
        JsonArray a = new JsonArray();
        for (Object[] b : BOOKMARKS) if ((Integer) b[0] == only) a.add(bookmark(b, w, GAME_CENTRE));
        return a;
    }

    /** The groups inside a bookmark: all its games (0) and the user's favourites (-3). */
    private Object bookmarkList(Call c) {
        int bookmark = c.data() == null ? 0 : c.data().getAsInt();
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        String[] names = {"All", "Favourites"};
        int[] groups = {0, -3};
        for (int i = 0; i < groups.length; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", bookmark);
            m.addProperty("groupId", groups[i]);
            m.addProperty("bookmarkName", names[i]);
            a.add(m);
        }
        o.add("bookmarks", a);
        return o;
    }

    /** A page of games of one type (0: all; group -3: the liked ones only), whose names contain the keyword. */
    private synchronized Object games(Call c, int bookmark, int group, String keyword) {
        Wallet w = wallet(c);
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : gamesOf(w, bookmark, GAME_CENTRE)) {
            JsonObject g = e.getAsJsonObject();
            if (group == -3 && !g.get("likeFlag").getAsBoolean()) continue;
            if (g.get("gameName").getAsString().toLowerCase().contains(keyword.toLowerCase())) hits.add(e);
        }
        int from = Math.min(hits.size(), (c.page() - 1) * c.pageSize());
        int to = Math.min(hits.size(), from + c.pageSize());
        return new ArrayList<>(hits.subList(from, to));
    }

    /** Toggles the user's like of a game and answers the new state. */
    private synchronized Object likeGame(Call c) throws ApiError {
        int id = c.data() == null ? 0 : c.data().getAsInt();
        findGame(id);
        Wallet w = wallet(c);
        boolean liked = w.liked.add(id) || !w.liked.remove(id);
        JsonObject o = new JsonObject();
        o.addProperty("likeFlag", liked);
        return o;
    }

    /** Logs into a game: remembers it as played and answers how its page opens, by the game's type. */
    private synchronized Object login(Call c) throws ApiError {
        JsonElement d = c.data();
        int id = d == null ? 0 : d.isJsonPrimitive() ? d.getAsInt() : intField(d.getAsJsonObject(), "id");
        if (id == 0 && d != null && d.isJsonObject()) {
            // a match login names only its platform: its first game centre's game
            for (Object[] g : GAMES) {
                if ((Integer) g[1] == intField(d.getAsJsonObject(), "platformId") && GAME_CENTRE.contains((Integer) g[5])) {
                    id = (Integer) g[0];
                    break;
                }
            }
        }
        Object[] g = findGame(id);
        String page = c.base() + "/game/play/" + id + "?user=" + c.userId();
        boolean inPage = (Integer) g[5] == 3;
        JsonObject o = new JsonObject();
        o.addProperty("openType", inPage ? 3 : 4);
        o.addProperty("type", 0);
        o.addProperty("appId", String.valueOf(g[1]));
        // the asking page sizes its web view by the address's width:height
        o.addProperty("params", inPage ? page + "&width=16&height=9" : "<meta http-equiv=\"refresh\" content=\"0;url=" + page + "\">");
        o.add("configInfo", new JsonObject());
        return o;
    }

    private JsonObject walletRow(Wallet w, int platformId, String name, long balance) {
        JsonObject o = new JsonObject();
        o.addProperty("platformId", platformId);
        o.addProperty("platformName", name);
        o.addProperty("balance", balance);
        o.addProperty("autoTransfer", w.autoTransfer ? 1 : 0);
        return o;
    }

    /** The main wallet (platform 0) first, then each game's wallet. */
    private synchronized Object gameWallets(Call c) {
        Wallet w = wallet(c);
        JsonArray a = new JsonArray();
        a.add(walletRow(w, 0, "Wallet", w.main));
        for (Map.Entry<Integer, Long> e : w.games.entrySet()) {
            a.add(walletRow(w, e.getKey(), PLATFORMS.get(e.getKey()), e.getValue()));
        }
        return a;
    }

    private synchronized Object syncGameWallet(Call c) throws ApiError {
        int platformId = c.data() == null ? 0 : c.data().getAsInt();
        Wallet w = wallet(c);
        if (!w.games.containsKey(platformId)) throw new ApiError(CODE_BAD_REQUEST, "no such platform");
        return walletRow(w, platformId, PLATFORMS.get(platformId), w.games.get(platformId));
    }

    private synchronized Object setAutoTransfer(Call c) {
        wallet(c).autoTransfer = c.data() != null && c.data().getAsInt() == 1;
        return null;
    }

    /**
     * Moves money between the main wallet and a game wallet (operateType 1 into the game, else out
     * of it); moving out an amount of 0 empties the game's wallet, or every game wallet for
     * platformId 0. Answers platform id to new balance, the main wallet's (0) included.
     */
    private synchronized Object transfer(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        int operateType = intField(d, "operateType");
        int platformId = intField(d, "platformId");
        long amount = d.has("tradeAmount") ? d.get("tradeAmount").getAsLong() : 0;
        Wallet w = wallet(c);
        Map<String, Double> result = new LinkedHashMap<>();
        if (operateType != 1 && amount == 0) {
            for (Map.Entry<Integer, Long> e : w.games.entrySet()) {
                if (platformId != 0 && e.getKey() != platformId) continue;
                w.main += e.getValue();
                e.setValue(0L);
                result.put(String.valueOf(e.getKey()), 0d);
            }
            result.put("0", (double) w.main);
            return result;
        }
        if (!w.games.containsKey(platformId)) throw new ApiError(CODE_BAD_REQUEST, "no such platform");
        if (amount <= 0) throw new ApiError(CODE_BAD_REQUEST, "amount must be positive");
        long game = w.games.get(platformId);
        if (operateType == 1) {
            if (amount > w.main) throw new ApiError(CODE_NO_MONEY, "balance too low");
            w.main -= amount;
            game += amount;
        } else {
            if (amount > game) throw new ApiError(CODE_NO_MONEY, "balance too low");
            game -= amount;
            w.main += amount;
        }
        w.games.put(platformId, game);
        result.put("0", (double) w.main);
        result.put(String.valueOf(platformId), (double) game);
        return result;
    }

    /** promotion activity (gift) id, name, subtitle; its bonus is earned by paid deposits, and none is ever paid here */
    static final Object[][] GIFTS = {{201, "First deposit bonus", "Your first deposit counts double"},
            {202, "Weekly rebate", "Back every Monday"}};

    /** The promotion activities; a tap opens the activity's page (ad target 25, the gift's id). */
    private JsonArray gifts(Call c) {
        JsonArray a = new JsonArray();
        for (Object[] g : GIFTS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (Integer) g[0]);
            o.addProperty("title", (String) g[1]);
            o.addProperty("subtitle", (String) g[2]);
            o.addProperty("imgUrl", c.base() + "/img/gift/" + g[0] + ".png");
            o.addProperty("frontPageImg", c.base() + "/img/gift/" + g[0] + "-banner.png");
            o.addProperty("targetType", 25);
            o.addProperty("targetValue", String.valueOf(g[0]));
            a.add(o);
        }
        return a;
    }

    private static Object[] findGift(int id) throws ApiError {
        for (Object[] g : GIFTS) if ((Integer) g[0] == id) return g;
        throw new ApiError(CODE_BAD_REQUEST, "no such activity");
    }

    /** The bonus of an activity that the user's paid deposits earned: none, deposits stay unpaid here. */
    private static int earned(int giftId) {
        return 0;
    }

    /** The user's bonus of the activity, open for 7 days. */
    private Object giftDetail(Call c) throws ApiError {
        Object[] g = findGift(c.data() == null ? 0 : c.data().getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("activityName", (String) g[1]);
        o.addProperty("activityImg", c.base() + "/img/gift/" + g[0] + ".png");
        o.addProperty("amount", earned((Integer) g[0]));
        o.addProperty("expiresTime", System.currentTimeMillis() / 1000 + 7 * 24 * 3600);
        return o;
    }

    /** Claims a bonus into the main wallet: no more than was earned. */
    private Object claimGift(Call c) throws ApiError {
        Object[] g = findGift(intField(c.dataObject(), "id"));
        int amount = intField(c.dataObject(), "amount");
        if (amount <= 0 || amount > earned((Integer) g[0])) throw new ApiError(CODE_BAD_REQUEST, "no bonus to claim");
        wallet(c).main += amount;
        return null;
    }

    private synchronized Object myWallet(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", (double) wallet(c).main);
        o.addProperty("unusedIncome", 0d);
        return o;
    }
}
