package unnamed;

import android.view.ActionMode;
import android.view.View;

/** Holder of the floating text toolbar's action mode (TaskRunner kind 0); no behaviour. */
public final class SelectionHolder {
    public ActionMode actionMode;
    public View view;
}
