/*
 * Stand-in for the backend (stub server): the comments of the comment module
 * (/api/app/video/comment/...), on a video or a post (businessType and vodId), with replies,
 * likes, reports and deletion, kept while the server runs.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntUnaryOperator;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class CommentApi {

    static final class Comment {
        int id;
        int businessType;
        int vodId;
        /** the top-level comment a reply belongs to, 0 for a top-level comment */
        int parentId;
        int userId;
        /** the user a reply answers (a reply to a reply), 0 otherwise */
        int toUserId;
        String content;
        long createTime = System.currentTimeMillis();
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    private final Store store;
    private final List<Comment> comments = new ArrayList<>();
    /** businessType -> the owner (user id, 0 none) of the post or video of that id, who may delete its comments */
    final Map<Integer, IntUnaryOperator> owners = new HashMap<>();
    final List<Integer> reports = new ArrayList<>();
    private int nextId = 1;

    private CommentApi(Store store) {
        this.store = store;
    }

    static CommentApi register(Server server, LVideoApi lvideo) {
        CommentApi api = new CommentApi(server.store);
        api.owners.put(1, lvideo::uploader);
        api.owners.put(2, lvideo::uploader);
        server.add("comment/queryComment", api::queryComment);
        server.add("comment/queryChildComment", api::queryChildComment);
        server.add("comment/submitComment", api::submitComment);
        server.add("comment/deleteComment", api::deleteComment);
        server.add("comment/likeComment", api::likeComment);
        server.add("comment/reportComment", api::reportComment);
        return api;
    }

    private static int intField(JsonObject d, String name) {
        return d.has(name) && !d.get(name).isJsonNull() ? d.get(name).getAsInt() : 0;
    }

    synchronized int count(int businessType, int vodId) {
        int n = 0;
        for (Comment cm : comments) if (cm.businessType == businessType && cm.vodId == vodId) n++;
        return n;
    }

    private synchronized Comment find(int id) throws ApiError {
        for (Comment cm : comments) if (cm.id == id) return cm;
        throw new ApiError(LVideoApi.CODE_BAD_REQUEST, "no such comment");
    }

    private JsonObject json(Comment cm, int viewer) {
        Store.User u = store.user(cm.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", cm.id);
        o.addProperty("businessType", cm.businessType);
        o.addProperty("vodId", cm.vodId);
        o.addProperty("userId", cm.userId);
        o.addProperty("nickName", u == null ? "" : u.nickName);
        o.addProperty("avatarUrl", u == null ? "" : u.avatarPath);
        o.addProperty("content", cm.content);
        o.addProperty("createTime", cm.createTime);
        o.addProperty("likeNum", cm.likes.size());
        o.addProperty("likeFlag", cm.likes.contains(viewer));
        o.addProperty("self", cm.userId == viewer);
        o.addProperty("deletePermission", cm.userId == viewer);
        if (cm.toUserId != 0) {
            Store.User to = store.user(cm.toUserId);
            o.addProperty("toNickName", to == null ? "" : to.nickName);
        }
        int children = 0;
        for (Comment c : comments) if (c.parentId == cm.id) children++;
        o.addProperty("childCommentCount", children);
        o.addProperty("commentCount", count(cm.businessType, cm.vodId));
        return o;
    }

    /** data {id, businessType, vodId, lastId}: the top-level comments older than lastId, newest first; id picks one. */
    private synchronized Object queryComment(Call c) {
        JsonObject d = c.dataObject();
        int id = intField(d, "id");
        int type = intField(d, "businessType");
        int vodId = intField(d, "vodId");
        int lastId = intField(d, "lastId");
        List<JsonObject> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && out.size() < c.pageSize(); i--) {
            Comment cm = comments.get(i);
            if (cm.parentId != 0 || cm.businessType != type || cm.vodId != vodId) continue;
            if ((lastId > 0 && cm.id >= lastId) || (id > 0 && cm.id != id)) continue;
            out.add(json(cm, c.userId()));
        }
        return out;
    }

    /** data {id, lastId}: the replies to comment id after lastId, oldest first. */
    private synchronized Object queryChildComment(Call c) {
        JsonObject d = c.dataObject();
        int parentId = intField(d, "id");
        int lastId = intField(d, "lastId");
        List<JsonObject> out = new ArrayList<>();
        for (Comment cm : comments) {
            if (out.size() >= c.pageSize()) break;
            if (cm.parentId == parentId && parentId != 0 && cm.id > lastId) out.add(json(cm, c.userId()));
        }
        return out;
    }

    /** data {businessType, vodId, id (the comment answered, 0 for none), content}: the new comment's id. */
    private Object submitComment(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        String content = d.has("content") && !d.get("content").isJsonNull() ? d.get("content").getAsString().trim() : "";
        if (content.isEmpty()) throw new ApiError(LVideoApi.CODE_BAD_REQUEST, "the comment is empty");
        Comment cm = new Comment();
        int answered = intField(d, "id");
        if (answered != 0) {
            Comment to = find(answered);
            cm.parentId = to.parentId == 0 ? to.id : to.parentId;
            if (to.parentId != 0) cm.toUserId = to.userId;
        }
        cm.businessType = intField(d, "businessType");
        cm.vodId = intField(d, "vodId");
        cm.userId = c.userId();
        cm.content = content;
        synchronized (this) {
            cm.id = nextId++;
            comments.add(cm);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", cm.id);
        return r;
    }

    /** data {id}: removes the caller's own comment, or one under the caller's post or video, with its replies. */
    private Object deleteComment(Call c) throws ApiError {
        Comment cm = find(intField(c.dataObject(), "id"));
        IntUnaryOperator owner = owners.get(cm.businessType);
        if (cm.userId != c.userId() && (owner == null || owner.applyAsInt(cm.vodId) != c.userId())) throw new ApiError(LVideoApi.CODE_BAD_REQUEST, "not your comment");
        synchronized (this) {
            comments.removeIf(x -> x == cm || x.parentId == cm.id);
        }
        return true;
    }

    /** Likes the comment, or takes the like back; operate is true when the server took it. */
    private Object likeComment(Call c) throws ApiError {
        Comment cm = find(HomeApi.intOf(c.data()));
        synchronized (this) {
            if (!cm.likes.add(c.userId())) cm.likes.remove(c.userId());
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("operate", true);
        return r;
    }

    private Object reportComment(Call c) throws ApiError {
        Comment cm = find(HomeApi.intOf(c.data()));
        synchronized (this) {
            reports.add(cm.id);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("commentId", cm.id);
        return r;
    }
}
