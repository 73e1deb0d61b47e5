/*
 * Thin wrappers over Android Log and the command library, so callers share one place for logging
 * and for error replies.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import channel.command.CommandKt;

/**
 * Logging and the pigeon error reply.
 */
public final class Logger2 {
    // The error reply [code, message, details], as channel.command's wrapError.
    public static List<Object> wrapError(Throwable error) {
        return CommandKt.wrapError(error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    // A failed result holding the error.
    public static ResultUtils failure(Throwable error) {
        // Wraps the error first in ResultFailure and then in ResultUtils, the same shape
        // KeyedReplyTask hands its callback on failure.
        return new ResultUtils(new ResultFailure(error));
    }
}
