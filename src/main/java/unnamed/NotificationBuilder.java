/*
 * Gathers notification fields in public state and turns them into a Notification only when build
 * is called, so the fields may be set in any order before that. build reads the current values
 * each time, so the same builder can produce several notifications.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Collects a notification's title, text, style, icon, vibration, priority, tap intent and channel;
 * build makes it with NotificationCompat.
 */
public final class NotificationBuilder {
    public final Context context;
    public String channelId;
    public CharSequence title;
    public CharSequence text;
    public BigTextStyle style;
    // Only icon and vibrate are read from it.
    public final Notification notification = new Notification();
    /**
     * Defaults to 0, NotificationCompat's default priority, when never set.
     */
    public int priority;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // NotificationCompat's text limit.
    public static CharSequence textOf(CharSequence text) {
        // Texts of 5120 characters or fewer pass unchanged; a 6000-character text is cut to its
        // first 5120, and null stays null.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setStyle(BigTextStyle style) {
        this.style = style;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(notification.icon)
                .setVibrate(notification.vibrate)
                .setPriority(priority)
                .setContentIntent(contentIntent);
        // Without a style, the notification shows only the single-line text; with one, the style's
        // bigText fills the expanded view.
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.bigText));
        }
        return builder.build();
    }
}
