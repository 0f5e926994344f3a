/*
 * Stand-in backend (stubs/server): the actresses of the actress pages (com.pelvitec.movie.actress,
 * through player's VideoModel). Actresses, their films and the modules that group them come from
 * stub/server/actress_seed.json; whether the caller follows an actress and how many users do come
 * from the users' actress likes (likesType 3), kept by the store. Calls: the actresses by filter
 * (name, cup, age range; sorted by letter, by works or by followers), the actresses of a module,
 * one actress, and an actress's films (latest or most played first).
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

    private ActressApi(Store store) {
        this.store = store;
        try (InputStream in = ActressApi.class.getResourceAsStream("actress_seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("actress_seed.json", e);
        }
    }

    static void register(Server server) {
        ActressApi api = new ActressApi(server.store);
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
            List<JsonObject> films = new ArrayList<>();
            for (JsonElement id : a.getAsJsonArray("vodIds")) {
                JsonObject v = api.store.video(id.getAsInt());
                if (v == null) continue;
                JsonObject p = new JsonObject();
                p.addProperty("id", v.get("vodId").getAsInt());
                p.addProperty("name", v.get("vodName").getAsString());
                JsonObject imgs = new JsonObject();
                imgs.addProperty("horizontalLarge", v.get("coverImg").getAsString());
                imgs.addProperty("verticalLarge", v.get("coverImg").getAsString());
                p.add("vodImgRs", imgs);
                films.add(p);
            }
            // query type 1: the latest film first; 2: the most played (the actress's own order)
            if (q.has("queryType") && q.get("queryType").getAsInt() == 1) java.util.Collections.reverse(films);
            return HomeApi.page(c, films);
        });
    }

    private List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("actresses")) list.add(e.getAsJsonObject());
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
