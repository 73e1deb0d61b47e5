/*
 * Turns a notification payload into a WeeklyReport, logging and returning null when it cannot be
 * parsed.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public final class ListUtils {
    // A JSON {title, body} payload; a missing field stays null, and null or malformed JSON gives null.
    public static WeeklyReport parseWeeklyReport(String payload) {
        if (payload == null) {
            return null;
        }
        try {
            // JSON that is not an object, such as "[1]", throws here and ends in the catch below.
            JSONObject json = new JSONObject(payload);
            return new WeeklyReport(json.optString("title", null), json.optString("body", null));
        } catch (Exception e) {
            Log.e("NotificationService", "Failed to parse weekly report payload: " + e.getMessage());
            return null;
        }
    }
}
