/*
 * On each finger-up, calls handleTap on the input field and keeps its recentTap flag and
 * lastTapTime current; it never consumes the event, so other touch handling still runs.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class TouchUpListener implements View.OnTouchListener {
    public final InputField detector;

    public TouchUpListener(InputField inputField) {
        this.detector = inputField;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP.
        if (motionEvent.getAction() == 1) {
            long uptimeMillis = SystemClock.uptimeMillis();
            InputField inputField = this.detector;
            long j = uptimeMillis - inputField.lastTapTime;
            // The flag is cleared only when the previous up is over 300 ms old or the clock delta
            // is negative, so it is still true during handleTap for ups 250 ms apart.
            if (j < 0 || j > 300) {
                inputField.recentTap = false;
            }
            inputField.handleTap();
            inputField.recentTap = true;
            // The clock is read again after handleTap, so time spent in handleTap is not counted
            // toward the next gap.
            inputField.lastTapTime = SystemClock.uptimeMillis();
        }
        return false;
    }
}
