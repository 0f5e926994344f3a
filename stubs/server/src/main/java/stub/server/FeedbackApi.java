/*
 * Stand-in backend (stubs/server): the feedback and support-chat service of the feedback SDK
 * (com.dramenia.lib). Its HTTP calls live under /api/fb/ (names "fb/<call>"), with the SDK's client
 * token in the request body. Beside them it runs, on their own ports of 127.0.0.1: the support web
 * socket (path /touch; frames {"cmd", "seq", "data"}) and an S3-style object store for the uploads
 * (multipart upload and GET of the stored files). Question types and common questions come from
 * stub/server/fb_seed.json; clients, work orders and their messages are kept while it runs. The
 * support staff's side is two calls, fb/replyOrderMsg and fb/closeOrder, that push to the socket.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class FeedbackApi {
    static final String CODE_NO_CLIENT = "0206";
    static final String CODE_OPEN_ORDER = "3101";
    static final String CODE_NO_ORDER = "3102";
    static final String CODE_ORDER_CLOSED = "3103";
    static final int WORK_STATUS_ACCEPT = 1;
    static final int WORK_STATUS_FINISH = 4;

    /** A registered SDK client: the host's user on one device. */
    static final class FbClient {
        final String token;
        final int userId;

        FbClient(String token, int userId) {
            this.token = token;
            this.userId = userId;
        }
    }

    static final class Msg {
        int msgId;
        boolean isMe;
        int type;
        String content = "";
        String imgPath = "";
        String vodPath = "";
        long sendTime;
    }

    static final class Order {
        String workCode;
        int userId;
        int qaId;
        String qaName = "";
        int qaCfId;
        String qaCfName = "";
        String questionDesc = "";
        String objId = "";
        List<String> imgs = new ArrayList<>();
        String vodPath = "";
        String coverPath = "";
        int workStatus = WORK_STATUS_ACCEPT;
        long gmtCreate;
        int unread;
        final List<Msg> msgs = new ArrayList<>();
    }

    private final JsonObject seed;
    private final Map<String, FbClient> clients = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<WebSocket, FbClient> sockets = new ConcurrentHashMap<>();
    private int orderSequence;
    private int msgSequence;
    private final Socket socket;
    /** the object store of the uploads (ObjectStore); a request needs an issued upload token */
    private final ObjectStore store;

    private FeedbackApi() throws IOException {
        try (InputStream in = FeedbackApi.class.getResourceAsStream("fb_seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        socket = new Socket();
        socket.setReuseAddr(true);
        socket.start();
        store = new ObjectStore(token -> {
            synchronized (this) {
                return clients.containsKey(token);
            }
        }, path -> path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
    }

    static void register(Server server) {
        FeedbackApi api;
        try {
            api = new FeedbackApi();
        } catch (IOException e) {
            throw new IllegalStateException("feedback service not started", e);
        }
        server.addOpen("fb/clientRegister", api::register);
        server.addOpen("fb/queryQaType", c -> {
            api.client(c);
            JsonObject types = new JsonObject();
            types.add("qaTypeList", api.seed.get("qaTypeList"));
            types.add("qaCfTypeList", api.seed.get("qaCfTypeList"));
            return types;
        });
        server.addOpen("fb/queryQuestionList", c -> {
            api.client(c);
            return api.seed.get("questions");
        });
        server.addOpen("fb/getUploadToken", api::uploadToken);
        server.addOpen("fb/checkOrder", api::checkOrder);
        server.addOpen("fb/submitFeedback", api::submit);
        server.addOpen("fb/queryFeedbackHistory", api::history);
        server.addOpen("fb/enterChatOrder", api::enterChat);
        server.addOpen("fb/queryOrderMsg", api::orderMsgs);
        server.addOpen("fb/replyOrderMsg", api::reply);
        server.addOpen("fb/closeOrder", api::close);
    }

    private static String localHost(Call c) {
        return c.host == null ? "127.0.0.1" : c.host.replaceAll(":\\d+$", "");
    }

    private String storeBase(Call c) {
        return "http://" + localHost(c) + ":" + store.port();
    }

    private synchronized FbClient client(Call c) throws ApiError {
        JsonElement token = c.req.get("token");
        FbClient client = token == null || token.isJsonNull() ? null : clients.get(token.getAsString());
        if (client == null) throw new ApiError(CODE_NO_CLIENT, "client not registered");
        return client;
    }

    private synchronized Object register(Call c) throws ApiError {
        JsonObject info = c.dataObject();
        if (!info.has("userId")) throw new ApiError(AccountApi.CODE_BAD_INPUT, "no user");
        FbClient client = new FbClient(Store.token(), info.get("userId").getAsInt());
        clients.put(client.token, client);
        int open = 0;
        for (Order order : orders) {
            if (order.userId == client.userId && order.workStatus != WORK_STATUS_FINISH) open++;
        }
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("tcpHost", "");
        rep.put("userId", client.userId);
        rep.put("wsHost", "ws://" + localHost(c) + ":" + socket.getPort());
        rep.put("imgAddr", List.of(storeBase(c)));
        rep.put("videoAddr", List.of(storeBase(c)));
        rep.put("token", client.token);
        rep.put("workOrderCount", open);
        return rep;
    }

    private Object uploadToken(Call c) throws ApiError {
        FbClient client = client(c);
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("accessKey", "fb-" + client.userId);
        rep.put("secretKey", "fb-secret");
        rep.put("endpoint", storeBase(c));
        rep.put("token", client.token);
        rep.put("bucket", "feedback");
        rep.put("uploadAddrPrefix", "fb/" + client.userId + "/");
        rep.put("locationType", 1);
        rep.put("uploadMaxDuration", 300);
        rep.put("uploadMinDuration", 1);
        rep.put("uploadMaxSize", 200 * 1024);
        return rep;
    }

    /** Fails with the open order's work code as description when the user has one of this type. */
    private synchronized Object checkOrder(Call c) throws ApiError {
        FbClient client = client(c);
        int qaId = c.data() == null ? 0 : c.data().getAsInt();
        for (Order order : orders) {
            if (order.userId == client.userId && order.qaId == qaId && order.workStatus != WORK_STATUS_FINISH) {
                throw new ApiError(CODE_OPEN_ORDER, order.workCode);
            }
        }
        return "";
    }

    private JsonObject find(String list, String key, int id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private synchronized Object submit(Call c) throws ApiError {
        FbClient client = client(c);
        JsonObject q = c.dataObject();
        String desc = q.has("questionDesc") && !q.get("questionDesc").isJsonNull() ? q.get("questionDesc").getAsString().trim() : "";
        JsonObject type = find("qaTypeList", "id", q.has("qaId") ? q.get("qaId").getAsInt() : 0);
        if (desc.length() < 2 || type == null) throw new ApiError(AccountApi.CODE_BAD_INPUT, "describe the problem");
        Order order = new Order();
        order.workCode = "W" + (10000 + ++orderSequence);
        order.userId = client.userId;
        order.qaId = type.get("id").getAsInt();
        order.qaName = type.get("name").getAsString();
        JsonObject cf = find("qaCfTypeList", "id", q.has("qaCfId") ? q.get("qaCfId").getAsInt() : 0);
        if (cf != null) {
            order.qaCfId = cf.get("id").getAsInt();
            order.qaCfName = cf.get("name").getAsString();
        }
        order.questionDesc = desc;
        order.objId = string(q, "objId");
        if (q.has("imgs") && q.get("imgs").isJsonArray()) {
            for (JsonElement img : q.getAsJsonArray("imgs")) order.imgs.add(img.getAsString());
        }
        order.vodPath = string(q, "vodPath");
        order.coverPath = string(q, "coverPath");
        order.gmtCreate = System.currentTimeMillis();
        orders.add(order);
        return order.workCode;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private Order order(FbClient client, String workCode) throws ApiError {
        for (Order order : orders) {
            if (order.workCode.equals(workCode) && (client == null || order.userId == client.userId)) return order;
        }
        throw new ApiError(CODE_NO_ORDER, "no such order");
    }

    private synchronized Object history(Call c) throws ApiError {
        FbClient client = client(c);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.userId != client.userId) continue;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("workCode", order.workCode);
            info.put("gaName", order.qaName);
            info.put("questionDesc", order.questionDesc);
            info.put("workStatus", order.workStatus);
            info.put("gmtCreate", order.gmtCreate);
            info.put("isNewMes", order.unread);
            list.add(info);
        }
        int from = Math.min(list.size(), (c.page() - 1) * c.pageSize());
        return list.subList(from, Math.min(list.size(), from + c.pageSize()));
    }

    private static Map<String, Object> msg(Msg m) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("msgId", m.msgId);
        info.put("isMe", m.isMe);
        info.put("type", m.type);
        info.put("content", m.content);
        info.put("imgPath", m.imgPath);
        info.put("vodPath", m.vodPath);
        info.put("sendTime", m.sendTime);
        return info;
    }

    /** The order and its last 20 messages, oldest first; its replies count as read. */
    private synchronized Object enterChat(Call c) throws ApiError {
        Order order = order(client(c), c.dataString());
        order.unread = 0;
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("content", order.questionDesc);
        vo.put("coverPath", order.coverPath);
        vo.put("dimension", "");
        vo.put("duration", 0);
        vo.put("imgs", order.imgs);
        vo.put("objId", order.objId);
        vo.put("qaCfId", order.qaCfId);
        vo.put("qaId", order.qaId);
        vo.put("qaName", order.qaName);
        vo.put("questionDesc", order.questionDesc);
        vo.put("rotate", 0);
        vo.put("upId", order.userId);
        vo.put("version", 1);
        vo.put("vodPath", order.vodPath);
        vo.put("vodSize", 0);
        vo.put("workStatus", order.workStatus);
        vo.put("qaCfName", order.qaCfName);
        vo.put("gmtCreate", order.gmtCreate);
        List<Map<String, Object>> last = new ArrayList<>();
        for (Msg m : order.msgs.subList(Math.max(0, order.msgs.size() - 20), order.msgs.size())) last.add(msg(m));
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("workCode", order.workCode);
        rep.put("orderVo", vo);
        rep.put("lastMsgList", last);
        return rep;
    }

    /** A page of the order's messages older than msgId, newest first. */
    private synchronized Object orderMsgs(Call c) throws ApiError {
        JsonObject q = c.dataObject();
        Order order = order(client(c), string(q, "workCode"));
        int before = q.has("msgId") ? q.get("msgId").getAsInt() : Integer.MAX_VALUE;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = order.msgs.size() - 1; i >= 0 && list.size() < c.pageSize(); i--) {
            if (order.msgs.get(i).msgId < before) list.add(msg(order.msgs.get(i)));
        }
        return list;
    }

    private synchronized Msg add(Order order, boolean isMe, JsonObject data) throws ApiError {
        if (order.workStatus == WORK_STATUS_FINISH) throw new ApiError(CODE_ORDER_CLOSED, "order closed");
        Msg m = new Msg();
        m.msgId = ++msgSequence;
        m.isMe = isMe;
        m.type = data.has("type") ? data.get("type").getAsInt() : 0;
        m.content = string(data, "content");
        m.imgPath = string(data, "imgPath");
        m.vodPath = string(data, "vodPath");
        m.sendTime = System.currentTimeMillis();
        order.msgs.add(m);
        return m;
    }

    /** The support staff answers an order: stored, counted unread, pushed to the user's sockets (20001). */
    private Object reply(Call c) throws ApiError {
        JsonObject q = c.dataObject();
        Order order;
        Msg m;
        synchronized (this) {
            order = order(null, string(q, "workCode"));
            m = add(order, false, q);
            order.unread++;
        }
        Map<String, Object> data = msg(m);
        data.remove("isMe");
        data.put("workCode", order.workCode);
        push(order.userId, 20001, data);
        return m.msgId;
    }

    /** The support staff ends an order (20003 to the user's sockets). */
    private Object close(Call c) throws ApiError {
        Order order;
        synchronized (this) {
            order = order(null, c.dataObject().has("workCode") ? string(c.dataObject(), "workCode") : c.dataString());
            order.workStatus = WORK_STATUS_FINISH;
        }
        push(order.userId, 20003, Map.of("workCode", order.workCode));
        return "";
    }

    private void push(int userId, int cmd, Object data) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("cmd", cmd);
        frame.put("seq", 0);
        frame.put("data", data);
        String text = Server.GSON.toJson(frame);
        sockets.forEach((conn, client) -> {
            if (client.userId == userId && conn.isOpen()) conn.send(text);
        });
    }

    /** The support socket: heartbeat (10001), login with the client token (10002), the user's messages (10003). */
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
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("cmd", cmd);
            reply.put("seq", frame.has("seq") ? frame.get("seq").getAsLong() : 0);
            JsonObject data = frame.has("data") && frame.get("data").isJsonObject() ? frame.getAsJsonObject("data") : new JsonObject();
            String code = Server.SUCCESS;
            if (cmd == 10002) {
                FbClient client;
                synchronized (FeedbackApi.this) {
                    client = clients.get(string(data, "token"));
                }
                if (client == null) code = CODE_NO_CLIENT;
                else sockets.put(conn, client);
            } else if (cmd == 10003) {
                FbClient client = sockets.get(conn);
                try {
                    if (client == null) throw new ApiError(CODE_NO_CLIENT, "not logged in");
                    Order order;
                    synchronized (FeedbackApi.this) {
                        order = order(client, string(data, "workCode"));
                    }
                    Msg m = add(order, true, data);
                    Map<String, Object> sent = new LinkedHashMap<>();
                    sent.put("workCode", order.workCode);
                    sent.put("msgId", m.msgId);
                    sent.put("sendTime", m.sendTime);
                    reply.put("data", sent);
                } catch (ApiError e) {
                    code = e.code;
                }
            }
            reply.put("code", code);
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
