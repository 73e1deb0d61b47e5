/*
 * Subclasses pass any int to the constructor and must name their SheetType in getType.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A sheet: a dialog fragment shown without a container, with the sheet type it stands for.
 */
public abstract class BaseFragment extends DialogFragment {
    // The argument is not used.
    public BaseFragment(int unused) {
    }

    public abstract SheetType getType();
}
