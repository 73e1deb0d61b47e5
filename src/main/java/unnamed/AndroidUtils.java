/*
 * Two small helpers: one builds a PendingIntent that opens an activity, and one builds a log line
 * that joins a message to an error.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class AndroidUtils {
    // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
    public static PendingIntent pendingIntentFor(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // A log line: the message and the error's text.
    public static String describe(String message, Throwable error) {
        // For example, "Failed" and new IOException("x") give "Failed: java.io.IOException: x".
        return message + ": " + error;
    }
}
