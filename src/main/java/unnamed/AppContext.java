/*
 * A process-wide holder, set up once by init from the application. It registers itself as the
 * lifecycle callbacks, records the last created or resumed activity in current, and clears it when
 * that activity is destroyed. Readers choose among three calls: activity, which throws when none
 * is current; currentContext, which falls back to the application; and fragment, which gives null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The context service: the application context and the activity that is current, which the
 * application tracks from the activity callbacks.
 */
public final class AppContext implements Application.ActivityLifecycleCallbacks {
    public static final AppContext INSTANCE = new AppContext();
    /**
     * Null until init runs, so before then currentContext gives null.
     */
    public static volatile Context application;
    public static volatile Activity current;

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static Context appContext() {
        return application;
    }

    public static boolean hasActivity() {
        return current != null;
    }

    public static Activity activity() {
        if (current == null) {
            throw new IllegalStateException("No activity context");
        }
        return current;
    }

    /** The current activity, or the application context when no activity is current. */
    public static Context currentContext() {
        Activity activity = current;
        return activity != null ? activity : application;
    }

    /** The current activity when it can host a biometric prompt, else null. */
    public static androidx.fragment.app.FragmentActivity fragment() {
        Activity activity = current;
        return activity instanceof androidx.fragment.app.FragmentActivity ? (androidx.fragment.app.FragmentActivity) activity : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming makes an activity current again, for example after returning from another one;
        // pausing and stopping leave current unchanged, so it can name a stopped activity.
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity clears it; destroying an activity in the background leaves the
        // foreground one in place.
        if (current == activity) {
            current = null;
        }
    }
}
