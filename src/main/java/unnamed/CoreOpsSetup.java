/*
 * Gives the codec for CoreOps' channels, the same instance on every call.
 */
package unnamed;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * CoreOps carries only strings, booleans and numbers, so its codec is the standard one.
 */
public final class CoreOpsSetup {
    public static MessageCodec<Object> codec() {
        return StandardMessageCodec.INSTANCE;
    }
}
