/*
 * Stand-in backend (stubs/server): the content module's calls, the user's collected (liked) long
 * videos as the collection screen lists them, from the likes kept in Store.
 */
package stub.server;

import com.google.gson.JsonObject;
import stub.server.Server.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ContentApi {
    private final Store store;

    private ContentApi(Store store) {
        this.store = store;
    }

    static void register(Server server) {
        ContentApi api = new ContentApi(server.store);
        server.add("queryLikesByLongVod", c -> HomeApi.page(c, api.collected(c, "")));
        // data: the text to look for in the titles
        server.add("searchLikesByLongVod", c -> HomeApi.page(c, api.collected(c, c.dataString())));
    }

    /** The caller's liked long videos, newest first, whose title holds the text (any case). */
    private List<JsonObject> collected(Call c, String text) {
        List<JsonObject> list = new ArrayList<>();
        String wanted = text.toLowerCase(Locale.ROOT);
        for (int id : store.likes(store.user(c.userId()), "long")) {
            JsonObject v = store.video(id);
            if (v == null || !v.get("vodName").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("name", v.get("vodName").getAsString());
            JsonObject imgs = new JsonObject();
            imgs.addProperty("horizontalLarge", v.get("coverImg").getAsString());
            imgs.addProperty("verticalLarge", v.get("coverImg").getAsString());
            p.add("vodImgRs", imgs);
            list.add(p);
        }
        return list;
    }
}
