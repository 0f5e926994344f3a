/*
 * Stand-in backend (stubs/server): the app's chat socket (com.pelvitec.movie.im). The call
 * im/getImToken issues a socket token for the signed-in user and names the socket's address; the
 * web socket (own port of 127.0.0.1, path /touch) takes frames {"uid", "body", "cmd", "seq", ...}:
 * heartbeat 10001, login 10002 with {uid, token}, chat messages 11000 / 11002 with {toUid, content}
 * and support (work-order) messages 11001. It answers {"cmd", "seq", "code", "body"}: 1 pong,
 * 2 login, 3 not logged in, 1000 / 1006 the stored message to its sender (pushed as 1001 / 1007 to
 * its receiver), 1003 the stored support message. Messages are kept while it runs.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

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

    private final Map<String, Integer> tokens = new HashMap<>();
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
                String content = string(body, "content");
                reply.put("cmd", cmd == 11000 ? 1000 : 1006);
                if (to <= 0 || content.isEmpty()) {
                    reply.put("code", CODE_SEND);
                } else {
                    String chatId = Math.min(user, to) + "_" + Math.max(user, to);
                    Map<String, Object> m = store(user, to, chatId, body, content);
                    reply.put("body", m);
                    push(to, cmd == 11000 ? 1001 : 1007, m);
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
