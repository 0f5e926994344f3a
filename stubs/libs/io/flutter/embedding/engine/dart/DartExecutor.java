// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): the message link between the platform
// side and the Dart side. No Dart runs here: whatever plays the Dart side (a test, a tool) uses getDartSide(),
// and a message sent on one end reaches the handler registered on the other, its reply coming back.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    private final BinaryMessenger dartSide = new BinaryMessenger() {
        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            deliver(platformHandlers, channel, message, callback);
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            register(dartHandlers, channel, handler);
        }
    };

    public BinaryMessenger getDartSide() {
        return dartSide;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(dartHandlers, channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        register(platformHandlers, channel, handler);
    }

    private static synchronized void register(Map<String, BinaryMessageHandler> handlers, String channel,
                                              BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(Map<String, BinaryMessageHandler> handlers, String channel, ByteBuffer message,
                                BinaryReply callback) {
        BinaryMessageHandler handler;
        synchronized (DartExecutor.class) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            // nobody listens on that channel: the caller hears "not implemented"
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(message, reply -> {
            if (callback != null) {
                if (reply != null) {
                    reply.rewind();
                }
                callback.reply(reply);
            }
        });
    }
}
