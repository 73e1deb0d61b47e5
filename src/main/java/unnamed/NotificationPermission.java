/*
 * Requests POST_NOTIFICATIONS only on Android 13 or later and does nothing on older versions.
 */
package unnamed;

import android.os.Build;

/**
 * Asks for the notification permission, which exists from Android 13 on, from the current
 * activity. With no activity current it throws IllegalStateException.
 */
public final class NotificationPermission {
    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The answer comes back to the activity's onRequestPermissionsResult with request code
            // 1.
            AppContext.activity().requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        }
    }
}
