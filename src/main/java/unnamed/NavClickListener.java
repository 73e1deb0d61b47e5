/*
 * Forwards every click to the stored action, whatever view was clicked, so one listener type can
 * serve several buttons.
 */
package unnamed;

import android.view.View;

/**
 * Runs the action on a click; index tells the buttons apart (0 back, 1 cancel).
 */
public final class NavClickListener implements View.OnClickListener {
    public final ActionCallback action;
    public final int index;

    public NavClickListener(ActionCallback action, int index) {
        this.action = action;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.action.invoke();
    }
}
