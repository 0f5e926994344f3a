/*
 * Stand-in backend (stubs/server): the search calls, answered from the videos that Store holds.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stub.server.Server.ApiError;
import stub.server.Server.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SearchApi {
    /** The answer to a search without text; the result list shows its description. */
    static final String CODE_NO_SEARCH_TEXT = "3142";

    private final Store store;

    private SearchApi(Store store) {
        this.store = store;
    }

    static void register(Server server) {
        SearchApi api = new SearchApi(server.store);
        // data: SearchReq {content, vodType, orderBy, free, queryType, tag}
        server.add("searchLongVodOpt", c -> HomeApi.page(c, api.longVideos(c)));
    }

    /** The long videos whose title holds the request's text (any case), in the order Store keeps them. */
    private List<JsonObject> longVideos(Call c) throws ApiError {
        JsonObject q = c.dataObject();
        String text = q.has("content") && !q.get("content").isJsonNull() ? q.get("content").getAsString().trim() : "";
        if (text.isEmpty()) throw new ApiError(CODE_NO_SEARCH_TEXT, "Enter what to look for");
        String wanted = text.toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (var e : store.videos) {
            JsonObject v = e.getAsJsonObject();
            if (!"long".equals(v.get("kind").getAsString())) continue;
            if (!v.get("vodName").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", v.get("vodId").getAsInt());
            r.addProperty("name", v.get("vodName").getAsString());
            r.addProperty("type", 1);
            r.add("typeNameList", new JsonArray());
            JsonObject imgs = new JsonObject();
            imgs.addProperty("horizontalLarge", v.get("coverImg").getAsString());
            imgs.addProperty("verticalLarge", v.get("coverImg").getAsString());
            r.add("vodImgRs", imgs);
            list.add(r);
        }
        return list;
    }
}
