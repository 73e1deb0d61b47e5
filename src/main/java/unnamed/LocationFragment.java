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

/**
 * Lists locations across four containers. The binder built below refills them each time
 * locationState emits.
 */
public final class LocationFragment extends BaseFragment {
    public final boolean isSelectable;
    public final SheetType type = SheetType.Location;
    public final LazyValue viewModel;

    public LocationFragment() {
        super(3);
        ActionCallback lazyInitializer = new ActionCallback(15, this);
        this.viewModel = new LazyValue(lazyInitializer);
        this.isSelectable = true;
    }

    @Override
    public final SheetType getType() {
        return this.type;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_location, viewGroup, false);
        // Back and cancel both run this one action and differ only in the index passed to
        // NavClickListener.
        ActionCallback backAction = new ActionCallback(24, this);
        View button = view.findViewById(R.id.back);
        button.setOnClickListener(new NavClickListener(backAction, 0));
        View button2 = view.findViewById(R.id.cancel);
        button2.setOnClickListener(new NavClickListener(backAction, 1));
        // A non-selectable screen only browses locations, so its header is swapped for the
        // see-locations text.
        if (!this.isSelectable) {
            TextView textView = (TextView) view.findViewById(R.id.location_header);
            textView.setText(R.string.payment_action_see_locations);
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.location_container1);
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.location_container2);
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.location_container3);
        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.location_container4);
        // The first getValue call creates the view model through the lazy initializer. Later calls
        // reuse it.
        LiveData locationState = ((LocationViewModel) this.viewModel.getValue()).locationState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        LocationViewBinder updateContainer = new LocationViewBinder(view, linearLayout, linearLayout2, linearLayout3, linearLayout4, this, layoutInflater);
        // Observation is tied to the view's lifecycle owner, not the fragment's, so updates are
        // scoped to this inflated view.
        locationState.observe(viewLifecycleOwner, updateContainer);
        return view;
    }

    /**
     * Inflates one row, sets its name, flag and selection look, then appends it to viewGroup.
     */
    public final void bindLocationItem(final LayoutInflater layoutInflater, ViewGroup viewGroup, final LocationItem locationItem) {
        View view = layoutInflater.inflate(R.layout.item_location, viewGroup, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.location_icon);
        TextView textView = (TextView) view.findViewById(R.id.location_name);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.location_checkmark);
        textView.setText(locationItem.getName());
        String str = locationItem.countryCode;
        int i;
        resolved:
        {
            // A null code, or any code without a case here, falls through to the logged generic
            // flag. A new country needs both a case and a drawable.
            if (str != null) {
                switch (str) {
                    case "AE":
                        i = R.drawable.flag_ae;
                        break resolved;
                    case "AU":
                        i = R.drawable.flag_au;
                        break resolved;
                    case "BG":
                        i = R.drawable.flag_bg;
                        break resolved;
                    case "CA":
                        i = R.drawable.flag_ca;
                        break resolved;
                    case "CH":
                        i = R.drawable.flag_ch;
                        break resolved;
                    case "DE":
                        i = R.drawable.flag_de;
                        break resolved;
                    case "ES":
                        i = R.drawable.flag_es;
                        break resolved;
                    case "FR":
                        i = R.drawable.flag_fr;
                        break resolved;
                    case "GB":
                        i = R.drawable.flag_gb;
                        break resolved;
                    case "IT":
                        i = R.drawable.flag_it;
                        break resolved;
                    case "JP":
                        i = R.drawable.flag_jp;
                        break resolved;
                    case "NL":
                        i = R.drawable.flag_nl;
                        break resolved;
                    case "SE":
                        i = R.drawable.flag_se;
                        break resolved;
                    case "SG":
                        i = R.drawable.flag_sg;
                        break resolved;
                    case "US":
                        i = R.drawable.flag_us;
                        break resolved;
                    default:
                        break;
                }
            }
            // Unknown or missing country code: fall back to the generic flag
            Log.i("Location", "No flag asset for: " + str);
            i = R.drawable.flag_un;
        }
        imageView.setImageResource(i);
        // The checkmark stays visible only for the selected row in selectable mode. It is hidden
        // (GONE) in every other case.
        if (this.isSelectable) {
            LocationViewModel locationViewModel = (LocationViewModel) this.viewModel.getValue();
            locationViewModel.getClass();
            // Selection is read from a static field on LocationViewModel, so it is shared by every
            // instance.
            if (ArrayUtils.areEqual(LocationViewModel.selectedId.getValue(), locationItem.id)) {
                Context context = requireContext();
                TypedValue typedValue = new TypedValue();
                // The accent colour is resolved from the current theme on every bind, so it
                // follows theme changes.
                context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true);
                textView.setTextColor(typedValue.data);
            } else {
                imageView2.setVisibility(8);
            }
        } else {
            imageView2.setVisibility(8);
        }
        if (this.isSelectable) {
            view.setOnClickListener(new LocationClickListener(this, locationItem));
        }
        viewGroup.addView(view);
        // The whole container is reset to transparent on each added row, so the fade-in restarts
        // for every item.
        viewGroup.setAlpha(0.0f);
        viewGroup.animate().alpha(1.0f);
    }
}
