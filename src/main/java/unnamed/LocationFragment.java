/*
 * Fragment for the location sheet. onCreateView inflates the sheet, points back and cancel at one
 * shared back action, and observes the view model's location state through a LocationViewBinder
 * bound to the view lifecycle, passing it the four containers and this fragment. bindLocationItem
 * inflates one row, picks a flag by country code, marks the row matching
 * LocationViewModel.selectedId, attaches a click listener when rows are selectable, and fades the
 * containing group in.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.blokada.sex.R;

public final class LocationFragment extends BaseFragment {
    /**
     * Set true by the constructor. When false, the header text changes, checkmarks are hidden and
     * rows get no click listener.
     */
    public final boolean isSelectable;
    public final SheetType type = SheetType.Location;
    public final LazyValue viewModel;

    public LocationFragment() {
        super(3);
        this.viewModel = new LazyValue(new ActionCallback(15, this));
        this.isSelectable = true;
    }

    @Override
    public final SheetType getType() {
        return this.type;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_location, viewGroup, false);
        // The back and cancel buttons both run this same action, wrapped in NavClickListener with
        // different kinds.
        ActionCallback backAction = new ActionCallback(24, this);
        view.findViewById(R.id.back).setOnClickListener(new NavClickListener(backAction, 0));
        view.findViewById(R.id.cancel).setOnClickListener(new NavClickListener(backAction, 1));
        if (!this.isSelectable) {
            ((TextView) view.findViewById(R.id.location_header)).setText(R.string.payment_action_see_locations);
        }
        LinearLayout container1 = (LinearLayout) view.findViewById(R.id.location_container1);
        LinearLayout container2 = (LinearLayout) view.findViewById(R.id.location_container2);
        LinearLayout container3 = (LinearLayout) view.findViewById(R.id.location_container3);
        LinearLayout container4 = (LinearLayout) view.findViewById(R.id.location_container4);
        // Observing with the view lifecycle owner ties the observer to this view, so LiveData
        // drops it when the view is destroyed rather than when the fragment is.
        LiveData locationState = ((LocationViewModel) this.viewModel.getValue()).locationState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        LocationViewBinder binder = new LocationViewBinder(view, container1, container2, container3, container4, this, layoutInflater);
        locationState.observe(viewLifecycleOwner, binder);
        return view;
    }

    /**
     * Inflates with attachToRoot false and adds the row itself at the end, once it is styled.
     */
    public final void bindLocationItem(final LayoutInflater layoutInflater, ViewGroup viewGroup, final LocationItem locationItem) {
        View view = layoutInflater.inflate(R.layout.item_location, viewGroup, false);
        ImageView flagView = (ImageView) view.findViewById(R.id.location_icon);
        TextView nameView = (TextView) view.findViewById(R.id.location_name);
        ImageView checkmarkView = (ImageView) view.findViewById(R.id.location_checkmark);
        nameView.setText(locationItem.getName());
        String countryCode = locationItem.countryCode;
        int flagRes;
        resolved:
        {
            // The null check is needed because a switch on a null String throws
            // NullPointerException.
            if (countryCode != null) {
                switch (countryCode) {
                    case "AE":
                        flagRes = R.drawable.flag_ae;
                        break resolved;
                    case "AU":
                        flagRes = R.drawable.flag_au;
                        break resolved;
                    case "BG":
                        flagRes = R.drawable.flag_bg;
                        break resolved;
                    case "CA":
                        flagRes = R.drawable.flag_ca;
                        break resolved;
                    case "CH":
                        flagRes = R.drawable.flag_ch;
                        break resolved;
                    case "DE":
                        flagRes = R.drawable.flag_de;
                        break resolved;
                    case "ES":
                        flagRes = R.drawable.flag_es;
                        break resolved;
                    case "FR":
                        flagRes = R.drawable.flag_fr;
                        break resolved;
                    case "GB":
                        flagRes = R.drawable.flag_gb;
                        break resolved;
                    case "IT":
                        flagRes = R.drawable.flag_it;
                        break resolved;
                    case "JP":
                        flagRes = R.drawable.flag_jp;
                        break resolved;
                    case "NL":
                        flagRes = R.drawable.flag_nl;
                        break resolved;
                    case "SE":
                        flagRes = R.drawable.flag_se;
                        break resolved;
                    case "SG":
                        flagRes = R.drawable.flag_sg;
                        break resolved;
                    case "US":
                        flagRes = R.drawable.flag_us;
                        break resolved;
                    default:
                        break;
                }
            }
            // Unknown or missing country code: fall back to the generic flag
            Log.i("Location", "No flag asset for: " + countryCode);
            flagRes = R.drawable.flag_un;
        }
        flagView.setImageResource(flagRes);
        if (this.isSelectable) {
            ((LocationViewModel) this.viewModel.getValue()).getClass();
            // The selected row keeps its checkmark and takes the theme's colorAccent as its text
            // color, resolved with references followed so that typedValue.data holds the color.
            // Other rows hide the checkmark.
            if (ArrayUtils.areEqual(LocationViewModel.selectedId.getValue(), locationItem.id)) {
                Context context = requireContext();
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true);
                nameView.setTextColor(typedValue.data);
            } else {
                checkmarkView.setVisibility(View.GONE);
            }
        } else {
            checkmarkView.setVisibility(View.GONE);
        }
        if (this.isSelectable) {
            view.setOnClickListener(new LocationClickListener(this, locationItem));
        }
        viewGroup.addView(view);
        // Each added row resets the whole group to transparent and restarts the fade to opaque.
        viewGroup.setAlpha(0.0f);
        viewGroup.animate().alpha(1.0f);
    }
}
