/*
 * A single Function1 whose behavior is chosen by the type code fixed at construction, with each
 * branch applying the stored text to an argument of a different type. Types 0 and 3 build
 * notification builders from a Context. Type 2 writes the text through a storage Editor. The
 * remaining codes push the text into a Session through Messages. The caller must pass an argument
 * whose runtime type matches the chosen code, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.blokada.sex.R;

import ui.MainActivity;

public final class ActionHandler2 implements Function1 {

    /**
     * Set to 2 by the (Storage, String) constructor; every other value comes from the (String,
     * int) constructor.
     */
    public final int type;
    public final String text;

    /**
     * Fixes the type to 2, so invoke stores the text through an Editor.
     */
    public ActionHandler2(Storage storage, String text) {
        this.type = 2;
        this.text = text;
    }

    @Override
    public Object invoke(Object arg) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        String text = this.text;
        switch (type) {
            case 0:
                Context context = (Context) arg;
                // Calling getClass throws NullPointerException on a null context before any
                // builder is made.
                context.getClass();
                NotificationBuilder builder = new NotificationBuilder(context, null);
                builder.setTitle("Privacy Pulse");
                String message;
                // A null text falls back to a fixed reminder about enabling activity logging; a
                // non-null text, even an empty one, is shown as it is.
                if (text == null) {
                    message = "Enable activity logging to receive your weekly Privacy Pulse reports.";
                } else {
                    message = text;
                }
                builder.setText(message);
                BigTextStyle style = new BigTextStyle();
                style.bigText = NotificationBuilder.textOf(message);
                builder.setStyle(style);
                builder.notification.icon = R.drawable.ic_notification;
                builder.priority = NotificationCompat.PRIORITY_MAX;
                builder.notification.vibrate = new long[0];
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("notificationId", "activityLoggingReminder");
                // Tapping the notification opens MainActivity with the intent built above.
                builder.contentIntent = AndroidUtils.pendingIntentFor(context, intent);
                return builder;
            case 1:
                DelegatedProperty[] properties = Messages.properties;
                DelegatedProperty property = Messages.properties[2];
                ((Session) arg).apply(Tags.ACTION, text);
                return unit;
            case 2:
                Editor editor = (Editor) arg;
                editor.set(Storage.KEY, text);
                Storage.save(editor, text);
                return null;
            case 3:
                Context context1 = (Context) arg;
                context1.getClass();
                NotificationBuilder replyBuilder = new NotificationBuilder(context1, null);
                replyBuilder.setTitle(context1.getString(R.string.notification_new_message_title));
                String replyText;
                // Null or empty text gives a generic prompt; text longer than 32 characters is cut
                // to 32 and gets "...", so 40 characters become 35, while exactly 32 are kept
                // whole.
                if (text == null || text.isEmpty()) {
                    replyText = "Tap to see the reply";
                } else {
                    if (text.length() > 32) {
                        replyText = text.substring(0, 32) + "...";
                    } else {
                        replyText = text;
                    }
                }
                replyBuilder.setText(replyText);
                replyBuilder.notification.icon = R.drawable.ic_notification;
                replyBuilder.priority = NotificationCompat.PRIORITY_MAX;
                replyBuilder.notification.vibrate = new long[0];
                replyBuilder.contentIntent = AndroidUtils.pendingIntentFor(context1, new Intent(context1, MainActivity.class));
                return replyBuilder;
            // Types 4 and 7 only send; type 5 first sets the level to 3, and type 6 clears the
            // session before it sends.
            case 4:
                Messages.send((Session) arg, text);
                return unit;
            case 5:
                Session session5 = (Session) arg;
                Messages.setLevel(session5, 3);
                Messages.send(session5, text);
                return unit;
            case 6:
                Session session6 = (Session) arg;
                Messages.clear(session6);
                Messages.send(session6, text);
                return unit;
            case 7:
                Messages.send((Session) arg, text);
                return unit;
        }
        // Codes outside 0 to 7 behave like 4 and 7 and send the text unchanged.
        Messages.send((Session) arg, text);
        return unit;
    }

    public ActionHandler2(String text, int type) {
        this.type = type;
        this.text = text;
    }
}
