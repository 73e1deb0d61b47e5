/*
 * Static holder of the notification and alarm managers, both resolved on first use from the
 * application context. The notification manager creates its high-importance channel the first time
 * it is fetched, so every caller going through notificationManager finds the channel in place. The
 * instance methods only forward to the static ones.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The notification service: the system notification and alarm managers. Notifications go on the
 * channel "BLOCKA" where channels exist (API 26 on).
 */
public final class VpnNotifications {
    public static final VpnNotifications INSTANCE = new VpnNotifications();
    /**
     * Fixed once at class load from the SDK level of the running device.
     */
    public static final boolean channelsEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final Lazy alarmManager = LazyKt.lazy(() -> AppContext.appContext().getSystemService(Context.ALARM_SERVICE));
    private static final Lazy managerLazy = LazyKt.lazy(() -> {
        NotificationManager manager = (NotificationManager) AppContext.appContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (channelsEnabled) {
            // Creating a channel whose id already exists leaves that channel in place, so each new
            // process can run this again.
            manager.createNotificationChannel(new NotificationChannel("BLOCKA", "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        return manager;
    });

    public static VpnNotifications requireInstance() {
        return INSTANCE;
    }

    public static NotificationManager notificationManager() {
        return (NotificationManager) managerLazy.getValue();
    }

    public NotificationManager manager() {
        return notificationManager();
    }

    public VpnNotifications current() {
        return this;
    }
}
