/*
 * Stand-in backend (stubs/server): the app's chat socket (com.pelvitec.movie.im). The call
 * im/getImToken issues a socket token for the signed-in user and names the socket's address; the
 * web socket (own port of 127.0.0.1, path /touch) takes frames {"uid", "body", "cmd", "seq", ...}:
 * heartbeat 10001, login 10002 with {uid, token}, chat messages 11000 / 11002 with {toUid, content}
 * and support (work-order) messages 11001. It answers {"cmd", "seq", "code", "body"}: 1 pong,
 * 2 login, 3 not logged in, 1000 / 1006 the stored message to its sender (pushed as 1001 / 1007 to
 * its receiver), 1003 the stored support message. Beside the socket, the chat calls over http
 * (im/<call> between users, im/lf/<call> for the other chat kind): enter a chat, send, page the
 * messages, mark them read, list and remove chats, block a user, recommendations and greetings of
 * the hello popup, and the user's log; the chat of a support work order (the user centre's
 * orders: enterChatOrder and chatOrderOldMsgPage). Messages, reads, removed chats and blocks are
 * kept while it runs.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import stub.server.Server.ApiError;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ChatApi {
    static final String CODE_TOKEN = "1";
    static final String CODE_BLOCKED = "2080";
    static final String CODE_SEND = "2064";

    static final String HELLO = "Hello!";

    private final Map<String, Integer> tokens = new HashMap<>();
    /** "blocker_blocked" pairs; chats a user removed, as "user_chatId"; the users' uploaded logs. */
    private final java.util.Set<String> blocks = new java.util.HashSet<>();
    private final java.util.Set<String> removed = new java.util.HashSet<>();
    final List<String> logs = new ArrayList<>();
    private Store store;
    private final Map<WebSocket, Integer> sockets = new ConcurrentHashMap<>();
    /** Every stored chat and support message, in order. */
    final List<Map<String, Object>> messages = new ArrayList<>();
    private int msgSequence;
    private final Socket socket;

    private ChatApi() {
        socket = new Socket();
        socket.setReuseAddr(true);
        socket.start();
    }

    static void register(Server server) {
        ChatApi api = new ChatApi();
        api.store = server.store;
        for (String kind : new String[]{"", "lf/"}) api.registerChat(server, kind);
        server.add("watchChatMsg", c -> api.page(c, "", true));
        server.add("blockUser", c -> {
            JsonObject d = c.dataObject();
            String pair = c.userId() + "_" + d.get("otherUid").getAsInt();
            synchronized (api) {
                if (d.has("isBlock") && d.get("isBlock").getAsBoolean()) api.blocks.add(pair);
                else api.blocks.remove(pair);
            }
            return "";
        });
        server.add("recommendChatInfoList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (api.store) {
                for (Store.User u : api.store.users.values()) {
                    if (u.userId != c.userId() && list.size() < 6) list.add(api.chatInfo(c.userId(), "", u.userId));
                }
            }
            return list;
        });
        server.add("sayHello", c -> {
            for (JsonElement e : c.data().getAsJsonArray()) api.send(c.userId(), e.getAsInt(), "", HELLO, new JsonObject());
            return "";
        });
        server.add("saveUserLog", c -> {
            synchronized (api) {
                api.logs.add(c.userId() + ": " + c.dataString());
            }
            return true;
        });        server.add("enterChatOrder", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("orderVo", order(server, c, c.dataString()));
            r.put("lastMsgList", api.orderPage(c.userId(), c.dataString(), 0));
            return r;
        });
        server.add("chatOrderOldMsgPage", c -> {
            JsonObject d = c.dataObject();
            order(server, c, string(d, "workCode"));
            return api.orderPage(c.userId(), string(d, "workCode"), d.has("minMsgId") ? d.get("minMsgId").getAsInt() : 0);
        });
        server.add("getImToken", c -> {
            String token = Store.token();
            synchronized (api) {
                api.tokens.put(token, c.userId());
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("token", token);
            info.put("userId", c.userId());
            info.put("wsHost", "ws://127.0.0.1:" + api.port());
            return info;
        });
    }

    private void registerChat(Server server, String kind) {
        server.add(kind + "enterChat", c -> {
            int other = c.dataObject().get("otherUid").getAsInt();
            Map<String, Object> r = chatInfo(c.userId(), kind, other);
            synchronized (this) {
                r.put("block", blocks.contains(c.userId() + "_" + other));
                removed.remove(c.userId() + "_" + r.get("chatId"));
            }
            r.put("systemTip", "");
            return r;
        });
        server.add(kind + "sendMsg", c -> {
            JsonObject d = c.dataObject();
            return send(c.userId(), d.get("toUid").getAsInt(), kind, string(d, "content"), d);
        });
        server.add(kind + "chatNewMsgPage", c -> page(c, kind, true));
        server.add(kind + "chatOldMsgPage", c -> page(c, kind, false));
        server.add(kind + "msgRead", c -> {
            JsonObject d = c.dataObject();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : d.getAsJsonArray("idList")) ids.add(e.getAsInt());
            synchronized (this) {
                for (Map<String, Object> m : messages) {
                    if (ids.contains(m.get("msgId")) && m.get("toUid").equals(c.userId())) m.put("readFlag", 1);
                }
            }
            return "";
        });
        server.add(kind + "removeChat", c -> {
            synchronized (this) {
                for (JsonElement e : c.data().getAsJsonArray()) removed.add(c.userId() + "_" + e.getAsString());
            }
            return "";
        });
        server.add(kind + "chatListByNoPoll", c -> chats(c.userId(), kind, null));
        server.add(kind + "chatList", c -> HomeApi.page(c, chats(c.userId(), kind, null)));
        server.add(kind + "chatListById", c -> chats(c.userId(), kind, c.dataString()));
        server.add(kind + "getUserLastMsgTime", c -> {
            long last = 0;
            synchronized (this) {
                for (Map<String, Object> m : messages) {
                    if (m.get("toUid").equals(c.userId()) && kind.equals(m.get("kind"))) last = (long) m.get("sendTime");
                }
            }
            return (int) (last / 1000);
        });
    }

    /** The caller's work order (kept by the user centre, feedback/save), as its chat shows it. */
    private static JsonObject order(Server server, Server.Call c, String workCode) throws ApiError {
        for (JsonElement e : Server.GSON.toJsonTree(server.endpoint("feedback/queryHistoryPage").call(c)).getAsJsonArray()) {
            JsonObject order = e.getAsJsonObject();
            if (!workCode.equals(string(order, "workCode"))) continue;
            order.add("questionDesc", order.get("questionDescData"));
            order.addProperty("expiredOrder", false);
            return order;
        }
        throw new ApiError(CODE_SEND, "no such work order");
    }

    /** The 20 messages of a work order below minMsgId (0 for the latest), as the user sees them. */
    private synchronized List<Map<String, Object>> orderPage(int user, String workCode, int minMsgId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (!workCode.equals(m.get("chatId")) || (minMsgId > 0 && (int) m.get("msgId") >= minMsgId)) continue;
            Map<String, Object> r = new LinkedHashMap<>(m);
            r.put("isMe", m.get("fromUid").equals(user));
            list.add(r);
        }
        return list.subList(Math.max(0, list.size() - 20), list.size());
    }

    private static String chatId(String kind, int a, int b) {
        return (kind.isEmpty() ? "" : "lf_") + Math.min(a, b) + "_" + Math.max(a, b);
    }

    /** The chat of user with other as user sees it: the other's name and avatar, the last message, the unread count. */
    private Map<String, Object> chatInfo(int user, String kind, int other) {
        String chatId = chatId(kind, user, other);
        Store.User u = store.user(other);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", chatId);
        r.put("chatId", chatId);
        r.put("otherUid", other);
        r.put("nickName", u == null ? "user" + other : u.nickName);
        r.put("avatarUrl", u == null ? "" : u.avatarPath);
        String last = "";
        long time = 0;
        int unread = 0;
        synchronized (this) {
            for (Map<String, Object> m : messages) {
                if (!chatId.equals(m.get("chatId"))) continue;
                last = (String) m.get("content");
                time = (long) m.get("sendTime");
                if (m.get("toUid").equals(user) && (int) m.get("readFlag") == 0) unread++;
            }
        }
        r.put("lastMsg", last);
        r.put("lastMsgTime", time);
        r.put("noReadCount", unread);
        return r;
    }

    private List<Map<String, Object>> chats(int user, String kind, String onlyId) {
        java.util.LinkedHashSet<Integer> others = new java.util.LinkedHashSet<>();
        synchronized (this) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Map<String, Object> m = messages.get(i);
                if (!kind.equals(m.get("kind")) || removed.contains(user + "_" + m.get("chatId"))) continue;
                if (onlyId != null && !onlyId.equals(m.get("chatId"))) continue;
                if (m.get("fromUid").equals(user)) others.add((int) m.get("toUid"));
                else if (m.get("toUid").equals(user)) others.add((int) m.get("fromUid"));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int other : others) list.add(chatInfo(user, kind, other));
        return list;
    }

    /** Messages of a chat of the caller: above maxMsgId (new), or the 20 below minMsgId (old; 0 for the latest). */
    private List<Map<String, Object>> page(Server.Call c, String kind, boolean newer) throws ApiError {
        JsonObject d = c.dataObject();
        String chatId = string(d, "chatId");
        if (!chatId.matches("(lf_)?\\d+_\\d+") || !java.util.Arrays.asList(chatId.replace("lf_", "").split("_")).contains(String.valueOf(c.userId()))) {
            throw new ApiError(CODE_SEND, "no such chat");
        }
        int max = d.has("maxMsgId") ? d.get("maxMsgId").getAsInt() : 0;
        int min = d.has("minMsgId") ? d.get("minMsgId").getAsInt() : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> m : messages) {
                int id = (int) m.get("msgId");
                if (!chatId.equals(m.get("chatId"))) continue;
                if (newer ? id > max : (min <= 0 || id < min)) list.add(m);
            }
        }
        return newer ? list : list.subList(Math.max(0, list.size() - 20), list.size());
    }

    /** Stores a chat message from user to another one and pushes it to the receiver's sockets. */
    private Map<String, Object> send(int from, int to, String kind, String content, JsonObject body) throws ApiError {
        if (to <= 0 || content.isEmpty()) throw new ApiError(CODE_SEND, "empty message");
        synchronized (this) {
            if (blocks.contains(to + "_" + from)) throw new ApiError(CODE_BLOCKED, "blocked");
        }
        Map<String, Object> m = store(from, to, chatId(kind, from, to), body, content);
        m.put("kind", kind);
        push(to, kind.isEmpty() ? 1001 : 1007, m);
        return m;
    }

    private int port() {
        try {
            // start() binds on its own thread; the port is known once it is bound.
            for (int i = 0; i < 100 && socket.getPort() == 0; i++) Thread.sleep(20);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        return socket.getPort();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private synchronized Map<String, Object> store(int from, int to, String chatId, JsonObject body, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgId", ++msgSequence);
        m.put("chatId", chatId);
        m.put("fromUid", from);
        m.put("toUid", to);
        m.put("content", content);
        m.put("type", body.has("type") ? body.get("type").getAsInt() : 0);
        m.put("imgPath", string(body, "imgPath"));
        m.put("vodPath", string(body, "vodPath"));
        m.put("sendTime", System.currentTimeMillis());
        m.put("readFlag", 0);
        messages.add(m);
        return m;
    }

    private void push(int userId, int cmd, Object body) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("cmd", cmd);
        frame.put("seq", 0);
        frame.put("code", Server.SUCCESS);
        frame.put("body", body);
        String text = Server.GSON.toJson(frame);
        sockets.forEach((conn, user) -> {
            if (user == userId && conn.isOpen()) conn.send(text);
        });
    }

    private final class Socket extends WebSocketServer {
        Socket() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            sockets.remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            JsonObject frame = JsonParser.parseString(message).getAsJsonObject();
            int cmd = frame.get("cmd").getAsInt();
            JsonObject body = frame.has("body") && frame.get("body").isJsonObject() ? frame.getAsJsonObject("body") : new JsonObject();
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("seq", frame.has("seq") ? frame.get("seq").getAsInt() : 0);
            reply.put("code", Server.SUCCESS);
            Integer user = sockets.get(conn);
            if (cmd == 10001) {
                reply.put("cmd", 1);
            } else if (cmd == 10002) {
                reply.put("cmd", 2);
                Integer owner;
                synchronized (ChatApi.this) {
                    owner = tokens.get(string(body, "token"));
                }
                if (owner == null || owner != body.get("uid").getAsInt()) reply.put("code", CODE_TOKEN);
                else sockets.put(conn, owner);
            } else if (user == null) {
                reply.put("cmd", 3);
            } else if (cmd == 11000 || cmd == 11002) {
                int to = body.has("toUid") ? body.get("toUid").getAsInt() : 0;
                reply.put("cmd", cmd == 11000 ? 1000 : 1006);
                try {
                    reply.put("body", send(user, to, cmd == 11000 ? "" : "lf/", string(body, "content"), body));
                } catch (ApiError e) {
                    reply.put("code", e.code);
                }
            } else if (cmd == 11001) {
                reply.put("cmd", 1003);
                String workCode = string(body, "workCode");
                if (workCode.isEmpty()) {
                    reply.put("code", CODE_SEND);
                } else {
                    Map<String, Object> m = store(user, 0, workCode, body, string(body, "content"));
                    m.put("workCode", workCode);
                    reply.put("body", m);
                }
            } else {
                return;
            }
            conn.send(Server.GSON.toJson(reply));
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
        }
    }
}
