/*
 * Observes the location list and rebuilds the fragment's rows from scratch on each change. Every
 * delivery first empties all four containers, so a new list replaces the old rows instead of
 * adding to them. Each item then goes to exactly one container and is handed to the fragment's
 * bindLocationItem together with that container, in list order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Refills the four containers of LocationFragment with one row per location: Europe, America,
 * Asia, and every other region, by the start of the region name.
 */
public final class LocationViewBinder implements Observer<List<LocationItem>> {
    public final View root;
    public final LinearLayout container1;
    public final LinearLayout container2;
    public final LinearLayout container3;
    public final LinearLayout container4;
    public final LocationFragment fragment;
    public final LayoutInflater inflater;

    public LocationViewBinder(View root, LinearLayout container1, LinearLayout container2, LinearLayout container3,
            LinearLayout container4, LocationFragment fragment, LayoutInflater inflater) {
        this.root = root;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void onChanged(List<LocationItem> items) {
        this.container1.removeAllViews();
        this.container2.removeAllViews();
        this.container3.removeAllViews();
        this.container4.removeAllViews();
        for (LocationItem item : items) {
            // A null region becomes "", which matches none of the prefixes and so lands in the
            // fourth container.
            String region = item.region == null ? "" : item.region;
            // The match is case-sensitive and on prefixes: "europe-west" goes to the first
            // container, while "Europe" or "eu" go to the fourth.
            LinearLayout container = region.startsWith("europe") ? this.container1
                    : region.startsWith("america") ? this.container2
                    : region.startsWith("asia") ? this.container3
                    : this.container4;
            this.fragment.bindLocationItem(this.inflater, container, item);
        }
    }
}
