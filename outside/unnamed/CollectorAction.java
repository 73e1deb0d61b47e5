/*
 * Packs many unrelated one-argument callbacks into a single class, with the integer type set at
 * construction choosing the behaviour. invoke casts its input to the class the chosen branch
 * expects, and a mismatched input throws ClassCastException. Some branches compute and return a
 * value, such as a scroll listener, formatted text, a notification builder or a context adapter.
 * The others perform a side effect, such as resetting a controller, disposing a registration,
 * dismissing a dialog, cancelling a task or moving a StateHolder, and then return Unit.INSTANCE.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.blokada.sex.R;

import ui.MainActivity;
import ui.MainApplication;

public final class CollectorAction implements ActionFunction {
   /**
    * Selects the branch of invoke that runs; it is fixed at construction and never changes.
    */
   public final int type;

   /**
    * Ignores both arguments and always selects branch 5.
    */
   public CollectorAction(int index, Provider provider) {
      this.type = 5;
   }

   /**
    * Ignores the owner and always selects branch 0.
    */
   public CollectorAction(Owner owner) {
      this.type = 0;
   }

   public CollectorAction(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object input) {
      // Any type without a matching case, whether above 28 or negative, runs the default branch,
      // which commits an active StateHolder.
      switch(this.type) {
         case 0: {
            // Returns true for every Check without reading it.
            Check check = (Check)input;
            return true;
         }
         case 1: {
            // Branches like this one only cast the input and return Unit, so their sole observable
            // effect is a ClassCastException on the wrong input class.
            Action action = (Action)input;
            return Unit.INSTANCE;
         }
         case 2: {
            EventHandler handler = (EventHandler)input;
            return Unit.INSTANCE;
         }
         case 3: {
            Action action = (Action)input;
            return Unit.INSTANCE;
         }
         case 4: {
            List it = (List)input;
            // The list must hold at least two numbers, and its first and second elements become
            // the ChangeListener arguments; a shorter list throws.
            int scrollX = ((Number)it.get(0)).intValue();
            int scrollY = ((Number)it.get(1)).intValue();
            return new ChangeListener(scrollX, scrollY);
         }
         case 5: {
            Request request = (Request)input;
            return Unit.INSTANCE;
         }
         case 6: {
            Item item = (Item)input;
            return Unit.INSTANCE;
         }
         case 7: {
            List list = (List)input;
            return Unit.INSTANCE;
         }
         case 8: {
            Marker marker = (Marker)input;
            return Unit.INSTANCE;
         }
         case 9: {
            Session session = (Session)input;
            // Nothing happens unless the session is attached and its controller is not disposed.
            if(session.isAttached()) {
               Controller controller = session.controller;
               if(!controller.disposed) {
                  ActionFunction callback = session.settings.getCallback();
                  // A non-null target takes priority: the controller is only reset, and its
                  // pending values and callback stay as they were.
                  if(session.settings.getTarget() != null) {
                     controller.reset();
                  } else if(callback == null) {
                     // With neither a target nor a callback, the pending start, pending end and
                     // callback are cleared before the reset.
                     controller.pendingStart = null;
                     controller.pendingEnd = null;
                     controller.callback = null;
                     controller.reset();
                  } else {
                     // With a callback present, the pending values are cleared, the session is
                     // scheduled, and only afterwards is the callback stored on the controller.
                     controller.pendingStart = null;
                     controller.pendingEnd = null;
                     controller.schedule(session, 9223372034707292159L, 0L);
                     controller.callback = callback;
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 10: {
            Session session = (Session)input;
            if(session.isAttached()) {
               PointerKey key = session.pointerKey;
               if(key != null) {
                  Controller controller = session.controller;
                  Registry registry = controller.registry;
                  Registration registration = null;
                  if(registry != null) {
                     registration = (Registration)registry.remove(key);
                  }

                  // Cleanup runs only when a registration was found under the key. The tracker
                  // releases the key first, then the controller detaches the registration, and
                  // finally the registration is disposed.
                  if(registration != null) {
                     Tracker tracker = controller.tracker;
                     if(tracker != null) {
                        tracker.release(key);
                     }

                     controller.detach(registration);
                     registration.dispose();
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 11: {
            long it = (Long)input;
            return Unit.INSTANCE;
         }
         case 12: {
            DialogFragment it = (DialogFragment)input;
            int state = MainActivity.state;
            // Dismisses the dialog passed in, and the branch returns Unit.
            it.dismiss();
            return Unit.INSTANCE;
         }
         case 13: {
            ServiceRunner runner = (ServiceRunner)input;
            WeakReference instanceRef = MainApplication.instanceRef;
            // Starts the runner's work in a coroutine on AppScope through ChannelHelper.launch.
            ChannelHelper.launch(AppScope.INSTANCE, null, new CoroutineBlock(runner, null, 9), 3);
            return Unit.INSTANCE;
         }
         case 14: {
            ParagraphEntry entry = (ParagraphEntry)input;
            // Formats the entry's start and end indices as a half-open range.
            return FloatMath.concat("[", entry.startIndex, ", ", entry.endIndex, ")");
         }
         case 15: {
            Map.Entry it = (Map.Entry)input;
            Object value = it.getValue();
            String text;
            // Byte arrays are printed element by element instead of by reference.
            if(value instanceof byte[]) {
               byte[] bytes = (byte[])value;
               StringBuilder builder = new StringBuilder();
               builder.append("[");
               int count = 0;
               for(int i = 0; i < bytes.length; ++i) {
                  byte element = bytes[i];
                  // The counter places the separator before every element except the first, so the
                  // bytes 1, 2, 3 become "[1, 2, 3]" and an empty array becomes "[]".
                  if(++count > 1) {
                     builder.append(", ");
                  }

                  builder.append(String.valueOf(element));
               }

               builder.append("]");
               text = builder.toString();
            } else {
               text = String.valueOf(it.getValue());
            }

            // The key is cast to PrefKey, so a map whose keys have another class throws here.
            return FloatMath.join("  ", ((PrefKey)it.getKey()).name, " = ", text);
         }
         case 16: {
            KeyValuePair it = (KeyValuePair)input;
            // A Boolean second value is dropped and only the first part is shown; any other value
            // is appended after a colon, so ("size", 12) gives "size:12".
            return it.second instanceof Boolean ? (CharSequence)it.first : it.first + ":" + it.second;
         }
         case 17: {
            Callback action = ((ActionHolder)input).action;
            if(action != null) {
               // The held action may be null, and a null action is skipped.
               action.invoke();
            }

            return Unit.INSTANCE;
         }
         case 18: {
            ViewNode node = (ViewNode)input;
            // The holder is read before the try block so that a failure during refresh can be
            // handed to it.
            StateHolder holder = node.stateHolder;
            try {
               if(node.isAttached()) {
                  node.refresh(true);
               }

               return Unit.INSTANCE;
            } catch(Throwable e) {
               holder.fail(e);
               throw null;
            }
         }
         case 19: {
            Cancellable task = ((ViewNode)input).pendingTask;
            // A node with no pending task is left unchanged.
            if(task != null) {
               ((CancellableTask)task).cancel();
            }

            return Unit.INSTANCE;
         }
         case 20: {
            long value = (Long)input;
            return Unit.INSTANCE;
         }
         case 21: {
            Watcher watcher = (Watcher)input;
            if(watcher.isAttached()) {
               // Invalidates the watcher's target only while the watcher is attached.
               watcher.target.invalidate();
            }

            return Unit.INSTANCE;
         }
         case 22: {
            Context it = (Context)input;
            // Builds the notification without posting it. Tapping it opens MainActivity, and the
            // builder also gets priority 2, an empty vibration pattern and the header and
            // description strings.
            NotificationBuilder builder = new NotificationBuilder(it, null);
            builder.setTitle(it.getString(R.string.activated_header));
            builder.setText(it.getString(R.string.dnsprofile_desc_android));
            Notification notification = builder.notification;
            notification.icon = 2131231093;
            builder.priority = 2;
            notification.vibrate = new long[0];
            builder.contentIntent = Utils.createPendingIntent(it, new Intent(it, MainActivity.class));
            return builder;
         }
         case 23: {
            LocalScope scope = (LocalScope)input;
            int level = Platform.level;
            ProvidableLocal contextLocal = AndroidLocals.localContext;
            Context context = (Context)Utils.readLocal(scope, contextLocal);
            Scale scale = (Scale)Utils.readLocal(scope, ScaleLocals.localScale);
            Config config = (Config)Utils.readLocal(scope, ConfigLocals.localConfig);
            // Returns null when the scope provides no Config, so callers must handle a missing
            // adapter.
            return config != null ? new ContextAdapter(context, scale, config.primary, config.secondary) : null;
         }
         case 24: {
            StateHolder holder = (StateHolder)input;
            // This branch, the ones that follow it and the default act only on an active holder;
            // branches 27 and 28 both call update(false).
            if(holder.isActive()) {
               StateHolder.moveFirst(holder, false, 7);
            }

            return Unit.INSTANCE;
         }
         case 25: {
            StateHolder holder = (StateHolder)input;
            if(holder.isActive()) {
               StateHolder.moveLast(holder, false, 7);
            }

            return Unit.INSTANCE;
         }
         case 26: {
            StateHolder holder = (StateHolder)input;
            if(holder.isActive()) {
               holder.clear();
            }

            return Unit.INSTANCE;
         }
         case 27: {
            StateHolder holder = (StateHolder)input;
            if(holder.isActive()) {
               holder.update(false);
            }

            return Unit.INSTANCE;
         }
         case 28: {
            StateHolder holder = (StateHolder)input;
            if(holder.isActive()) {
               holder.update(false);
            }

            return Unit.INSTANCE;
         }
         default: {
            StateHolder holder = (StateHolder)input;
            if(holder.isActive()) {
               holder.commit(false);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
