// Stand-in for the Flutter engine embedding (io.flutter, not served; the engine is not rebuilt): one end of the
// message channel between the platform side and the Dart side.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
