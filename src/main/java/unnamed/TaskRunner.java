/*
 * Packs several unrelated deferred jobs into one Runnable: kind picks the job, and target, arg and
 * extra carry its untyped inputs, each cast inside its branch, so a mismatched input throws
 * ClassCastException on run. The jobs start a floating action mode, hand a transport event to its
 * backend, end a fragment view transition, read a fragment's enter transition callback, load an
 * emoji font, handle a messaging intent under a wake lock, refresh a session's item list, publish
 * a pair and attach a surface.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;
import android.view.ActionMode;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.selnodex.ui.internal.cache.SingleMediaHandler;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function1;

public final class TaskRunner implements Runnable {
   public final int kind;
   public final Object target;
   public final Object extra;
   public final Object arg;

   /**
    * Fixes kind to 1; the callback argument is not stored.
    */
   public TaskRunner(Scheduler target, TransportEvent arg, ScheduleCallback callback, EventPayload extra) {
      this.kind = 1;
      this.target = target;
      this.arg = arg;
      this.extra = extra;
   }

   public TaskRunner(Object target, Object arg, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
      this.extra = extra;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         SelectionHolder holder = (SelectionHolder)this.target;
         SelectionMenuBuilder menuBuilder = (SelectionMenuBuilder)this.arg;
         ActionModeHandle handle = (ActionModeHandle)this.extra;
         SelectionActionModeCallback callback = new SelectionActionModeCallback(menuBuilder);
         // When the view gives back no action mode, the handle is closed so it is not left open.
         holder.actionMode = holder.view.startActionMode(callback, ActionMode.TYPE_FLOATING);
         if (holder.actionMode == null) {
            handle.close();
         }
         break;
      }
      case 1: {
         Scheduler scheduler = (Scheduler)this.target;
         TransportEvent event = (TransportEvent)this.arg;
         String backendName = event.backend;
         EventPayload payload = (EventPayload)this.extra;
         Logger logger = Scheduler.logger;

         try {
            Backend backend = scheduler.backends.get(backendName);
            // An unregistered backend ends the job after a warning; nothing is thrown to the
            // caller.
            if (backend == null) {
               String message = "Transport backend '" + backendName + "' is not registered";
               logger.warning(message);
               new IllegalArgumentException(message);
            } else {
               EventPayload encoded = ((EncodingTransport)backend).encode(payload);
               // Encoding runs on the calling thread; delivery is queued on the scheduler's
               // executor.
               scheduler.executor.execute(new Dispatch(scheduler, event, encoded, 1));
            }
         } catch (Exception e) {
            // Any exception from lookup, encoding or queuing is logged, not passed on.
            logger.warning("Error scheduling event " + e.getMessage());
         }
         break;
      }
      case 2: {
         ViewGroup container = (ViewGroup)this.target;
         View view = (View)this.arg;
         androidx.fragment.app.c info = (androidx.fragment.app.c)this.extra;
         // The container's view transition ends before info is passed along.
         container.endViewTransition(view);
         info.c.a.c(info);
         break;
      }
      case 3: {
         androidx.fragment.app.g0 first = (androidx.fragment.app.g0)this.target;
         androidx.fragment.app.g0 second = (androidx.fragment.app.g0)this.arg;
         androidx.fragment.app.g info = (androidx.fragment.app.g)this.extra;
         androidx.fragment.app.q firstFragment = first.c;
         androidx.fragment.app.q secondFragment = second.c;
         boolean isPop = info.o;
         // info.o decides whose enter transition callback is read: the second fragment's when set,
         // else the first's.
         if (isPop) {
            secondFragment.getEnterTransitionCallback();
         } else {
            firstFragment.getEnterTransitionCallback();
         }
         break;
      }
      case 4: {
         EmojiConfig config = (EmojiConfig)this.target;
         Tasks callback = (Tasks)this.arg;
         ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;

         try {
            FontProviderResult provider = FontProviders.find(config.context);
            if (provider == null) {
               // A missing provider is turned into an exception so the catch below reports it like
               // any other failure.
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            ResultState state = (ResultState)(ResultLoader)provider.value;
            // Setting the executor under state.lock orders the write with other code that takes
            // the same lock.
            synchronized(state.lock) {
               state.executor = executor;
            }

            ((ResultLoader)provider.value).load(new EmojiLoadListener(callback, executor));
         } catch (Throwable e) {
            // Any failure is reported to the callback and shuts the executor down, so it does not
            // outlive a failed load.
            callback.setFailure(e);
            executor.shutdown();
         }
         break;
      }
      case 5: {
         FirebaseMessagingService service = (FirebaseMessagingService)this.target;
         Intent intent = (Intent)this.arg;
         WakeLock wakeLock = (WakeLock)this.extra;

         try {
            service.b(intent);
         } finally {
            // The wake lock is released even when handling the intent throws.
            wakeLock.release(null);
         }
         break;
      }
      case 6: {
         SessionHost host = (SessionHost)this.target;
         Source source = (Source)this.arg;
         Listener reading = (Listener)this.extra;
         HostState state = host.state;
         ItemIdList items = source.getItems();
         Builder builder = state.builder;
         Clock clock = state.clock;
         // Calling getClass throws NullPointerException if clock is null, before the builder is
         // changed further.
         clock.getClass();
         builder.items = ItemIds.of(items);
         // first and last are set only for a non-empty list; an empty list keeps their earlier
         // values.
         if (!items.isEmpty()) {
            builder.first = (Listener)items.get(0);
            reading.getClass();
            builder.last = reading;
         }

         if ((Listener)builder.cache == null) {
            // The cache is built only on a run that finds it null, from the clock, items, first
            // and period.
            builder.cache = Builder.create(clock, (ItemIds)builder.items, (Listener)builder.first, (PeriodInfo)builder.period);
         }

         // Refreshes the builder with the clock's current time.
         builder.refresh(((ClockImpl)clock).now());
         break;
      }
      case 7: {
         Pair pair = (Pair)this.target;
         Publisher publisher = (Publisher)this.arg;
         Callback callback = (Callback)this.extra;
         // Publishes the pair's two halves together with the callback.
         publisher.publish(pair.first, pair.second, callback);
         break;
      }
      case 8:
         ((SurfaceRenderer)this.target).attach((SurfaceView)this.arg, (Runnable)this.extra);
         break;
      default:
         // Any kind not matched above, including negative values, hands target, arg and extra to
         // SingleMediaHandler.a.
         SingleMediaHandler.a((SingleMediaHandler)this.target, (Function1)this.arg, (Function1)this.extra);
      }

   }
}
