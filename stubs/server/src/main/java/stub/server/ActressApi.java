/*
 * Stand-in backend (stubs/server): the actresses of the actress pages (com.pelvitec.movie.actress,
 * through player's VideoModel). Actresses, their films and the modules that group them come from
 * stub/server/actress_seed.json; whether the caller follows an actress and how many users do come
 * from the users' actress likes (likesType 3), kept by the store. Calls: the actresses by filter
 * (name, cup, age range; sorted by letter, by works or by followers), the caller's collected
 * actresses (the likes module's list, newest first), the actresses of a module,
 * one actress, and an actress's films (latest or most played first). Beside them the creators of
 * the same pages (module/...): MCNs from the seed and the store's uploaders (followed through the
 * uploader follows of LVideoApi), their lists, details and films (the uploaders' videos).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Year;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class ActressApi {
    static final String CODE_NO_ACTRESS = "3301";

    private final Store store;
    private final JsonObject seed;
    /** The uploaders and who follows them. */
    private final LVideoApi lvideo;

    private ActressApi(Store store, LVideoApi lvideo) {
        this.store = store;
        this.lvideo = lvideo;
        try (InputStream in = ActressApi.class.getResourceAsStream("actress_seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("actress_seed.json", e);
        }
    }

    static ActressApi register(Server server, LVideoApi lvideo) {
        ActressApi api = new ActressApi(server.store, lvideo);
        server.add("vod/queryGirlList", c -> HomeApi.page(c, api.liked(c)));
        server.add("module/queryModulePage", c -> HomeApi.page(c, api.creators(c, c.dataObject())));
        server.add("module/queryModuleUpInfo", c -> api.creatorInfo(c, c.dataObject()));
        server.add("module/queryModuleVodInfoPage", c -> {
            JsonObject q = c.dataObject();
            List<JsonObject> films = api.films(api.creatorFilmIds(q.get("type").getAsInt(), q.get("objId").getAsInt()));
            if (q.has("queryType") && q.get("queryType").getAsInt() == 1) java.util.Collections.reverse(films);
            return HomeApi.page(c, films);
        });
        server.add("queryFemaleByParams", c -> HomeApi.page(c, api.filter(c, api.all(), c.dataObject())));
        server.add("queryFemaleByModuleParams", c -> {
            JsonObject q = c.dataObject();
            int moduleId = q.has("moduleId") && !q.get("moduleId").isJsonNull() ? q.get("moduleId").getAsInt() : 0;
            return HomeApi.page(c, api.filter(c, api.module(moduleId), q));
        });
        server.add("queryFemaleById", c -> api.actress(c, api.byId(HomeApi.intOf(c.data()))));
        server.add("queryVodByFemaleId", c -> {
            JsonObject q = c.dataObject();
            JsonObject a = api.byId(q.has("femaleId") ? q.get("femaleId").getAsInt() : 0);
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : a.getAsJsonArray("vodIds")) ids.add(id.getAsInt());
            List<JsonObject> films = api.films(ids);
            // query type 1: the latest film first; 2: the most played (the actress's own order)
            if (q.has("queryType") && q.get("queryType").getAsInt() == 1) java.util.Collections.reverse(films);
            return HomeApi.page(c, films);
        });
        return api;
    }

    /** The films of an owner that the search within them names (SearchApi): type 0 an MCN, 1 an uploader, 2 an actress. */
    List<Integer> ownerFilmIds(int type, int id) throws ApiError {
        if (type != 2) return creatorFilmIds(type == 0 ? 1 : 2, id);
        List<Integer> ids = new ArrayList<>();
        for (JsonElement v : byId(id).getAsJsonArray("vodIds")) ids.add(v.getAsInt());
        return ids;
    }

    /** The actresses whose films hold this one, as PActress for the caller (a film detail's femaleList). */
    List<JsonObject> ofFilm(Call c, int vodId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : all()) {
            for (JsonElement id : a.getAsJsonArray("vodIds")) {
                if (id.getAsInt() == vodId) {
                    list.add(actress(c, a));
                    break;
                }
            }
        }
        return list;
    }

    /** The films as PVideoPage. */
    private List<JsonObject> films(List<Integer> ids) {
        List<JsonObject> films = new ArrayList<>();
        for (int id : ids) {
            JsonObject v = store.video(id);
            if (v == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("name", v.get("vodName").getAsString());
            JsonObject imgs = new JsonObject();
            imgs.addProperty("horizontalLarge", v.get("coverImg").getAsString());
            imgs.addProperty("verticalLarge", v.get("coverImg").getAsString());
            p.add("vodImgRs", imgs);
            films.add(p);
        }
        return films;
    }

    /** The films an uploader (type 2) or an MCN's uploaders (type 1) put up. */
    private List<Integer> creatorFilmIds(int type, int id) throws ApiError {
        List<Integer> ups = new ArrayList<>();
        if (type == 1) {
            for (JsonElement up : mcn(id).getAsJsonArray("upIds")) ups.add(up.getAsInt());
        } else {
            ups.add(id);
        }
        List<Integer> ids = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.videos) {
                JsonObject v = e.getAsJsonObject();
                if (v.has("upUserId") && ups.contains(v.get("upUserId").getAsInt())) ids.add(v.get("vodId").getAsInt());
            }
        }
        return ids;
    }

    private JsonObject mcn(int id) throws ApiError {
        for (JsonElement m : seed.getAsJsonArray("mcns")) if (m.getAsJsonObject().get("id").getAsInt() == id) return m.getAsJsonObject();
        throw new ApiError(CODE_NO_ACTRESS, "no such MCN");
    }

    /** Whether the caller follows the uploader, and how many users do (an MCN has no followers here). */
    private boolean follows(int viewer, int up) {
        return store.user(up) != null && Integer.valueOf(1).equals(lvideo.author(viewer, up).get("relation"));
    }

    private int fans(int up) {
        int n = 0;
        List<Integer> users;
        synchronized (store) {
            users = new ArrayList<>(store.users.keySet());
        }
        for (int u : users) if (follows(u, up)) n++;
        return n;
    }

    /** McnInfoq: the MCNs or uploaders of a module, by name part; queryType 1 most followed, 2 most works, 3 newest. */
    private List<JsonObject> creators(Call c, JsonObject q) throws ApiError {
        int moduleId = q.has("moduleId") ? q.get("moduleId").getAsInt() : 0;
        String name = q.has("name") && !q.get("name").isJsonNull() ? q.get("name").getAsString().toLowerCase(Locale.ROOT) : "";
        JsonObject module = null;
        for (JsonElement m : seed.getAsJsonArray("creatorModules")) {
            if (m.getAsJsonObject().get("moduleId").getAsInt() == moduleId) module = m.getAsJsonObject();
        }
        if (module == null) throw new ApiError("3202", "no such module");
        List<JsonObject> list = new ArrayList<>();
        boolean mcns = module.has("mcnIds");
        for (JsonElement id : module.getAsJsonArray(mcns ? "mcnIds" : "upIds")) {
            JsonObject info = creatorInfo(c, mcns ? 1 : 2, id.getAsInt());
            JsonObject p = new JsonObject();
            p.addProperty("id", id.getAsInt());
            p.add("name", info.get("objName"));
            p.add("headImg", info.get("headImgPath"));
            p.add("like", info.get("like"));
            p.add("vodNum", info.get("workNum"));
            p.add("likeNum", info.get("fansNum"));
            p.add("details", info.get("details"));
            p.addProperty("firstLetter", info.get("objName").getAsString().substring(0, 1).toUpperCase(Locale.ROOT));
            if (info.get("objName").getAsString().toLowerCase(Locale.ROOT).contains(name)) list.add(p);
        }
        int sort = q.has("queryType") ? q.get("queryType").getAsInt() : 1;
        if (sort == 2) list.sort(Comparator.comparing((JsonObject p) -> -p.get("vodNum").getAsInt()));
        else if (sort >= 3) list.sort(Comparator.comparing((JsonObject p) -> -p.get("id").getAsInt()));
        else list.sort(Comparator.comparing((JsonObject p) -> -p.get("likeNum").getAsInt()));
        return list;
    }

    private JsonObject creatorInfo(Call c, JsonObject q) throws ApiError {
        return creatorInfo(c, q.get("type").getAsInt(), q.get("objId").getAsInt());
    }

    /** McnInfoDetailInfop of an MCN (type 1) or an uploader (type 2). */
    private JsonObject creatorInfo(Call c, int type, int id) throws ApiError {
        JsonObject p = new JsonObject();
        p.addProperty("objId", id);
        p.addProperty("workNum", creatorFilmIds(type, id).size());
        p.addProperty("vipType", 0);
        if (type == 1) {
            JsonObject m = mcn(id);
            p.add("objName", m.get("name"));
            p.add("headImgPath", m.get("headImg"));
            p.add("details", m.get("details"));
            p.addProperty("like", false);
            p.addProperty("fansNum", 0);
            return p;
        }
        Store.User u = store.user(id);
        if (u == null) throw new ApiError(CODE_NO_ACTRESS, "no such uploader");
        p.addProperty("objName", u.nickName);
        p.addProperty("headImgPath", u.avatarPath == null ? "" : u.avatarPath);
        p.addProperty("details", "");
        p.addProperty("like", follows(c.userId(), id));
        p.addProperty("fansNum", fans(id));
        return p;
    }

    private List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("actresses")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The actresses the caller collected (likes of type 3), newest first, as PActress. */
    private List<JsonObject> liked(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : store.likes(store.user(c.userId()), "actress")) {
            for (JsonObject a : all()) if (a.get("id").getAsInt() == id) list.add(actress(c, a));
        }
        return list;
    }

    private JsonObject byId(int id) throws ApiError {
        for (JsonObject a : all()) if (a.get("id").getAsInt() == id) return a;
        throw new ApiError(CODE_NO_ACTRESS, "no such actress");
    }

    private List<JsonObject> module(int moduleId) throws ApiError {
        for (JsonElement m : seed.getAsJsonArray("modules")) {
            if (m.getAsJsonObject().get("moduleId").getAsInt() != moduleId) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : m.getAsJsonObject().getAsJsonArray("actressIds")) list.add(byId(id.getAsInt()));
            return list;
        }
        throw new ApiError("3202", "no such module");
    }

    /** How many users follow the actress. */
    private int followers(int id) {
        int n = 0;
        synchronized (store) {
            for (Store.User u : store.users.values()) if (u.likes.get("actress").contains(id)) n++;
        }
        return n;
    }

    /** The actress as PActress for the caller: works, followers, whether the caller follows her. */
    private JsonObject actress(Call c, JsonObject a) {
        JsonObject p = a.deepCopy();
        p.remove("vodIds");
        int id = a.get("id").getAsInt();
        p.addProperty("vodNum", a.getAsJsonArray("vodIds").size());
        p.addProperty("likeNum", followers(id));
        p.addProperty("favoritesCount", followers(id));
        p.addProperty("isLike", store.likes(store.user(c.userId()), "actress").contains(id));
        return p;
    }

    /**
     * AvQueryBean: name (part, any case), cup, ageRange (1 under 20, 2 20-25, 3 25-30, 4 over 30)
     * and queryType (1 or none by first letter, 2 by works, 3 by followers).
     */
    private List<JsonObject> filter(Call c, List<JsonObject> from, JsonObject q) {
        String name = q.has("name") && !q.get("name").isJsonNull() ? q.get("name").getAsString().toLowerCase(Locale.ROOT) : "";
        String cup = q.has("cup") && !q.get("cup").isJsonNull() ? q.get("cup").getAsString() : "";
        int age = q.has("ageRange") && !q.get("ageRange").isJsonNull() ? q.get("ageRange").getAsInt() : 0;
        int sort = q.has("queryType") && !q.get("queryType").isJsonNull() ? q.get("queryType").getAsInt() : 1;
        int[][] ranges = {{0, 200}, {0, 19}, {20, 25}, {25, 30}, {31, 200}};
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : from) {
            int years = Year.now().getValue() - Integer.parseInt(a.get("yearBirth").getAsString());
            if (!a.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) continue;
            if (!cup.isEmpty() && !cup.equalsIgnoreCase(a.get("cup").getAsString())) continue;
            if (age > 0 && age < ranges.length && (years < ranges[age][0] || years > ranges[age][1])) continue;
            list.add(actress(c, a));
        }
        Comparator<JsonObject> order = Comparator.comparing(a -> a.get("firstLetter").getAsString() + a.get("name").getAsString());
        if (sort == 2) order = Comparator.comparing((JsonObject a) -> -a.get("vodNum").getAsInt());
        if (sort == 3) order = Comparator.comparing((JsonObject a) -> -a.get("likeNum").getAsInt());
        list.sort(order);
        return list;
    }
}
