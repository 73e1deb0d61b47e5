// Stand-in for the Flutter engine's DartExecutor. Its messenger passes messages in-process both
// ways: native handlers get what the Dart side sends (sendFromDart), and what native sends goes
// to the handler that the Dart side set (setDartHandler). With no handler the reply is null, as
// on a channel that nobody listens on.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartExecutor {
    private final Map<String, BinaryMessenger.BinaryMessageHandler> nativeHandlers = new ConcurrentHashMap<>();
    private final Map<String, BinaryMessenger.BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

    public final BinaryMessenger messenger = new BinaryMessenger() {
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            deliver(dartHandlers, channel, message, callback);
        }

        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            put(nativeHandlers, channel, handler);
        }
    };

    public void setDartHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
        put(dartHandlers, channel, handler);
    }

    public void sendFromDart(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
        deliver(nativeHandlers, channel, message, callback);
    }

    private static void put(Map<String, BinaryMessenger.BinaryMessageHandler> handlers, String channel,
            BinaryMessenger.BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(Map<String, BinaryMessenger.BinaryMessageHandler> handlers, String channel,
            ByteBuffer message, BinaryMessenger.BinaryReply callback) {
        BinaryMessenger.BinaryMessageHandler handler = handlers.get(channel);
        BinaryMessenger.BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
        } else {
            // The handler runs at once on the caller's thread, so a reply can arrive before send
            // returns; in Flutter a message crosses the engine and its reply comes later on the
            // platform thread.
            handler.onMessage(message, reply);
        }
    }
}
