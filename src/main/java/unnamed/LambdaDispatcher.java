/*
 * Packs many small, unrelated functions into one Function1, chosen by the id fixed at
 * construction. invoke switches on id: many cases just return Unit, while others cast the argument
 * and search the view tree, build notifications, send a token, canonicalize a file, fan out to
 * listeners or prune day-keyed sets. Any Throwable, checked ones included, leaves unchecked
 * through rethrow.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.net.InetAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.blokada.sex.R;

import ui.MainActivity;

public final class LambdaDispatcher implements Function1 {
   public final int id;

   /**
    * The DayUtils argument is ignored; it only selects id 29, which falls to the default branch
    * that prunes day sets.
    */
   public LambdaDispatcher(DayUtils dayUtils) {
      this.id = 29;
   }

   public LambdaDispatcher(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         Object result;
         switch(this.id) {
         case 0:
            result = Unit.INSTANCE;
            break;
         case 1: {
            Node node = (Node) input;
            ViewNode viewNode = node instanceof ViewNode ? (ViewNode) node : null;
            // Only a ViewNode can be deactivated; any other node, or null, passes without a check.
            if (viewNode != null && viewNode.deactivated) {
               Errors.fail("Apply is called on deactivated node " + node);
            }

            result = Unit.INSTANCE;
            break;
         }
         case 2:
            // True when the policy is not a ChildPolicy; a null input also gives true, since
            // instanceof is false for null.
            result = !((MeasurePolicy) input instanceof ChildPolicy);
            break;
         case 3: {
            ViewTarget target = (ViewTarget) input;
            // The search starts from the view held under ViewTreeKeys.KEY; the first non-null
            // owner tag found on the way up is the result.
            View current = ((ViewHolder) Tasks.holder(target, ViewTreeKeys.KEY)).view;

            // Walk up the view tree until a view carries the ViewModelStoreOwner tag
            while(true) {
               if (current == null) {
                  result = null;
                  break;
               }

               Object tag = current.getTag(R.id.view_tree_view_model_store_owner);
               if (tag != null) {
                  result = tag;
                  break;
               }

               ViewParent parent = ViewUtils.getParent(current);
               // A parent that is not a View ends the walk, and the result is then null.
               current = parent instanceof View ? (View) parent : null;
            }
            break;
         }
         case 4:
            result = Unit.INSTANCE;
            break;
         case 5:
            result = Unit.INSTANCE;
            break;
         case 6:
            result = Unit.INSTANCE;
            break;
         case 7:
            result = Unit.INSTANCE;
            break;
         case 8:
            Prefs.refresh();
            result = Unit.INSTANCE;
            break;
         case 9: {
            String hostAddress = ((InetAddress) input).getHostAddress();
            // A null host address becomes the text "(null)", so this case never returns null.
            result = hostAddress != null ? hostAddress : "(null)";
            break;
         }
         case 10:
            result = Unit.INSTANCE;
            break;
         case 11: {
            Option option = (Option) input;
            // Narrows an Option to Some, giving null for any other option.
            result = option instanceof Some ? (Some) option : null;
            break;
         }
         case 12: {
            List list = (List) input;
            // Expects an Integer at index 0 and a Float at index 1, so a list [3, 0.5f] gives
            // Spec(3, 0.5f, ...); the whole list also goes to the Mapper. Wrong types or a shorter
            // list throw.
            int intValue = (Integer) list.get(0);
            float floatValue = (Float) list.get(1);
            result = new Spec(intValue, floatValue, new Mapper(0, list));
            break;
         }
         case 13:
            result = Decoder.decode(input);
            break;
         case 14:
            result = Unit.INSTANCE;
            break;
         case 15:
            result = Unit.INSTANCE;
            break;
         case 16:
            result = Boolean.TRUE;
            break;
         case 17:
            result = Unit.INSTANCE;
            break;
         case 18:
            result = Boolean.FALSE;
            break;
         case 19:
            result = Unit.INSTANCE;
            break;
         case 20: {
            Context context = (Context) input;
            // Cases 20, 21 and 22 build the same max-priority notification that opens
            // MainActivity; 20 and 21 differ only in the subtitle and add a big-text body, while
            // 22 has no style.
            NotificationBuilder builder = new NotificationBuilder(context, null);
            builder.setTitle(context.getString(R.string.notification_acc_header));
            builder.setText(context.getString(R.string.family_notification_subtitle));
            BigTextStyle style = new BigTextStyle();
            style.bigText = NotificationBuilder.textOf(context.getString(R.string.notification_acc_body));
            builder.setStyle(style);
            Notification notification = builder.notification;
            notification.icon = R.drawable.ic_notification;
            builder.priority = NotificationCompat.PRIORITY_MAX;
            notification.vibrate = new long[0];
            builder.contentIntent = AndroidUtils.pendingIntentFor(context, new Intent(context, MainActivity.class));
            // The builder itself is returned, not a built Notification, so the caller can still
            // change it.
            result = builder;
            break;
         }
         case 21: {
            Context context = (Context) input;
            NotificationBuilder builder = new NotificationBuilder(context, null);
            builder.setTitle(context.getString(R.string.notification_acc_header));
            builder.setText(context.getString(R.string.notification_acc_subtitle));
            BigTextStyle style = new BigTextStyle();
            style.bigText = NotificationBuilder.textOf(context.getString(R.string.notification_acc_body));
            builder.setStyle(style);
            Notification notification = builder.notification;
            notification.icon = R.drawable.ic_notification;
            builder.priority = NotificationCompat.PRIORITY_MAX;
            notification.vibrate = new long[0];
            builder.contentIntent = AndroidUtils.pendingIntentFor(context, new Intent(context, MainActivity.class));
            result = builder;
            break;
         }
         case 22: {
            Context context = (Context) input;
            NotificationBuilder builder = new NotificationBuilder(context, null);
            builder.setTitle(context.getString(R.string.activated_header));
            builder.setText(context.getString(R.string.dnsprofile_desc_android));
            Notification notification = builder.notification;
            notification.icon = R.drawable.ic_notification;
            builder.priority = NotificationCompat.PRIORITY_MAX;
            notification.vibrate = new long[0];
            builder.contentIntent = AndroidUtils.pendingIntentFor(context, new Intent(context, MainActivity.class));
            result = builder;
            break;
         }
         case 23: {
            String token = (String) input;
            // A null or empty token is only logged; otherwise a TokenSender is launched on a scope
            // using the IO dispatcher.
            if (token != null && token.length() != 0) {
               TokenSender sender = new TokenSender(token, null, 1);
               Coroutines.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, sender, 3);
            } else {
               Log.i("FcmService", "FCM registration token is empty");
            }

            result = Unit.INSTANCE;
            break;
         }
         case 24: {
            File file = (File) input;
            // Canonicalizing resolves relative parts and links, so different paths to one file
            // give the same absolute path string.
            String absolutePath = file.getCanonicalFile().getAbsolutePath();
            result = new CanonicalPath(absolutePath);
            break;
         }
         case 25:
            // Identity: returns the argument unchanged.
            result = input;
            break;
         case 26:
            result = Unit.INSTANCE;
            break;
         case 27:
            result = Unit.INSTANCE;
            break;
         case 28:
            // Holding LOCK for the whole loop keeps other code that takes the same lock from
            // changing the list meanwhile; size is read once, before the first listener runs.
            synchronized(Listeners.LOCK) {
               List listeners = Listeners.LISTENERS;
               int size = listeners.size();
               for (int i = 0; i < size; i++) {
                  ((Function1) listeners.get(i)).invoke(input);
               }
            }

            result = Unit.INSTANCE;
            break;
         default: {
            // Keeps each Set-valued entry only if it contains today's formatted date, shrinking it
            // to just that date, and stores the count of kept entries under DAY_KEY. For example,
            // A={d1, today}, B={d1} and a non-set C give A={today}, B removed, C untouched and
            // DAY_KEY=1.
            KeyValueStore store = (KeyValueStore) input;
            DayKey dayKey = DayUtils.DAY_KEY;
            long count = 0L;

            for (Map.Entry entry : (Set<Map.Entry>) store.entries().entrySet()) {
               if (!(entry.getValue() instanceof Set)) {
                  continue;
               }

               DayKey key = (DayKey) entry.getKey();
               Set days = (Set) entry.getValue();
               // Matching uses the formatted text of the current time, so the sets must hold dates
               // in DayUtils.format's form.
               String today = DayUtils.format(System.currentTimeMillis());
               if (!days.contains(today)) {
                  store.remove(key);
                  continue;
               }

               // Keep only today's entry, as an unmodifiable single-element set
               HashSet set = new HashSet<>(1);
               Object element = today;
               Objects.requireNonNull(element);
               if (!set.add(element)) {
                  Arguments.reject(element, "duplicate element: ");
                  return null;
               }

               store.put(key, Collections.unmodifiableSet(set));
               count += 1L;
            }

            // With no kept entries the counter key is removed instead of being stored as zero.
            if (count == 0L) {
               store.remove(dayKey);
            } else {
               store.put(dayKey, count);
            }

            // This branch returns null, not Unit.
            result = null;
            break;
         }
         }

         return result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from getCanonicalFile) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
