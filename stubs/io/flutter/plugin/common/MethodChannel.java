// Stand-in for Flutter's MethodChannel with the standard method encoding: a call is the list
// [method, arguments]; a reply is [0, result] on success, [1, code, message, details] on error,
// and an empty reply when the method is not implemented.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.List;

public final class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            // Here a call and each reply are encoded as one list; Flutter's StandardMethodCodec
            // writes the method, the arguments and the envelope byte as separate values, with no
            // list tag.
            List<?> call = (List<?>) codec.decodeMessage(message);
            handler.onMethodCall(new MethodCall((String) call.get(0), call.get(1)), new Result() {
                public void success(Object result) {
                    reply.reply(codec.encodeMessage(Arrays.asList(0, result)));
                }

                public void error(String code, String message, Object details) {
                    reply.reply(codec.encodeMessage(Arrays.asList(1, code, message, details)));
                }

                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}
