/*
 * Acts as a Choreographer frame callback whose kind is fixed by the constructor used. Kind 0 runs
 * the wrapped FrameRunnable on the next frame. Kind 1 keeps a Context and, on the frame, schedules
 * a DelayedProfileTask on an async Handler bound to the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public DelayedFrameCallback(FrameRunnable target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int k = this.kind;
        Object target = this.target;
        switch (k) {
            case 0:
                ((FrameRunnable) target).run();
                return;
            default:
                // Post the profile task after a randomized delay of at least five seconds
                Context context = (Context) target;
                // Math.max(1000, 1) is 1000, so random falls in 0 to 999 and the delay in 5000 to
                // 5999 ms.
                int random = new Random().nextInt(Math.max(1000, 1));
                Handler.createAsync(Looper.getMainLooper())
                        .postDelayed(new DelayedProfileTask(context, 1), random + 5000);
                return;
        }
    }

    public DelayedFrameCallback(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 1;
        this.target = context;
    }
}
