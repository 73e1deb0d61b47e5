/*
 * Reacts to a tap on a location row by publishing that row's id as the new selection.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a location row selects it: the row's id becomes the selected id that
 * SelnodexMethodHandler kind 28 also sets and the rows read for their selection look.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final LocationFragment fragment;
    public final LocationItem item;

    public LocationClickListener(LocationFragment fragment, LocationItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // setValue runs on the main thread, where click callbacks arrive, and notifies every
        // active observer of selectedId, including the view model's list refresh.
        LocationViewModel.selectedId.setValue(this.item.id);
    }
}
