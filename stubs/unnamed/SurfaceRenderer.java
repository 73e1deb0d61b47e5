package unnamed;

import android.view.SurfaceView;

/** Attaches a surface view (TaskRunner kind 8); no behaviour. */
public class SurfaceRenderer {
    public void attach(SurfaceView view, Runnable onAttached) {
    }
}
