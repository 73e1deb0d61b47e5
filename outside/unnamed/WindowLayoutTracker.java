/*
 * Registers layout listeners per activity and passes attach and removal events to an extension
 * adapter. One static ReentrantLock guards registration and removal, and listeners live in a
 * copy-on-write list. The first listener for an activity makes the adapter attach that activity;
 * later listeners for it get the info an earlier listener already holds. Removing the last
 * callback for an activity tells the adapter to drop it. With no adapter, or a context that is not
 * an Activity, the caller gets an empty WindowLayoutInfo at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements LayoutChangeBackend {
    /**
     * Static, so registration and removal are serialized across every tracker instance, not per
     * object.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    public static volatile WindowLayoutTracker instance;
    public final ExtensionInterface windowComponent;
    public final CopyOnWriteArrayList listeners;

    public WindowLayoutTracker(ExtensionAdapter adapter) {
        this.windowComponent = adapter;
        this.listeners = new CopyOnWriteArrayList();
        if (adapter != null) {
            // The adapter is handed a DispatchingCallback bound to this tracker; with no adapter
            // nothing is wired.
            adapter.setCallback(new DispatchingCallback(16, this));
        }
    }

    @Override
    public final void addListener(Context context, Executor executor, ValueConsumer callback) {
        Activity activity;
        boolean z = context instanceof Activity;
        if (z) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        // A context that is not an Activity is answered synchronously with an empty layout and is
        // never registered.
        if (activity == null) {
            callback.accept(new WindowLayoutInfo(emptyItems));
            return;
        }
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            ExtensionInterface extension = this.windowComponent;
            // The same empty answer is given when there is no adapter; the lock is released here
            // by hand because of the early return.
            if (extension == null) {
                callback.accept(new WindowLayoutInfo(emptyItems));
                reentrantLock.unlock();
                return;
            }
            CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
            int i = 0;
            // Searches before the new listener is added, so i records whether the activity was
            // already tracked by an earlier listener.
            if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                Iterator it = copyOnWriteArrayList.iterator();
                while (it.hasNext()) {
                    if (((ActivityListener) it.next()).activity.equals(activity)) {
                        i = 1;
                        break;
                    }
                }
            }
            ActivityListener listener = new ActivityListener(activity, executor, callback);
            copyOnWriteArrayList.add(listener);
            // For an already tracked activity, the first listener for it supplies its cached info,
            // if any, which is copied to the new listener and delivered on that listener's own
            // executor, with no new attach.
            if (i != 0) {
                Iterator it2 = copyOnWriteArrayList.iterator();
                Object match = null;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (activity.equals(((ActivityListener) next).activity)) {
                        match = next;
                        break;
                    }
                }
                ActivityListener existing = (ActivityListener) match;
                WindowLayoutInfo lastInfo;
                if (existing != null) {
                    lastInfo = existing.lastInfo;
                } else {
                    lastInfo = null;
                }
                if (lastInfo != null) {
                    listener.lastInfo = lastInfo;
                    listener.executor.execute(new PairRunnable(2, listener, lastInfo));
                }
            } else {
                // A first listener triggers an attach using the window's token when the window and
                // its attributes already provide one.
                ExtensionAdapter adapter = (ExtensionAdapter) extension;
                IBinder iBinder = null;
                Window window = activity.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        iBinder = attributes.token;
                    }
                }
                if (iBinder != null) {
                    adapter.onActivityAttached(iBinder, activity);
                } else {
                    // The window token only exists once the decor view is attached
                    FirstAttachListener attachListener = new FirstAttachListener(adapter, activity);
                    activity.getWindow().getDecorView().addOnAttachStateChangeListener(attachListener);
                }
            }
            reentrantLock.unlock();
        } catch (Throwable th) {
            lock.unlock();
            throw th;
        }
    }

    @Override
    public final void removeCallback(ValueConsumer callback) {
        // Removes every listener registered with this exact callback instance, compared by
        // reference, then checks which activities have no listeners left.
        lock.lock();
        try {
            if (this.windowComponent != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    ActivityListener listener = (ActivityListener) it.next();
                    if (listener.callback == callback) {
                        arrayList.add(listener);
                    }
                }
                CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
                copyOnWriteArrayList.removeAll(arrayList);
                // An activity is dropped from the adapter only if no remaining listener refers to
                // it; with two callbacks on one activity, removing one leaves the activity
                // attached.
                for (ActivityListener removed : (ArrayList<ActivityListener>) arrayList) {
                    Activity activity = removed.activity;
                    boolean z = false;
                    Iterator it2 = copyOnWriteArrayList.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (((ActivityListener) it2.next()).activity.equals(activity)) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!z) {
                        ExtensionInterface extension = this.windowComponent;
                        if (extension != null) {
                            ((ExtensionAdapter) extension).onActivityRemoved(activity);
                        }
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
