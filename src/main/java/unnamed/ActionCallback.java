/*
 * A closure over a LocationFragment that runs one of two actions, picked by the kind fixed at
 * construction; any other kind throws when invoked.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * Actions of LocationFragment; kind picks the action. 15 gives the view model of the fragment's
 * activity, 24 closes the sheet.
 */
public final class ActionCallback implements Function0<Object> {
    public final int kind;
    public final LocationFragment fragment;

    public ActionCallback(int kind, LocationFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 15:
                // The view model is scoped to the activity, so the fragment gets the same
                // LocationViewModel instance as the activity and its other fragments;
                // requireActivity throws when the fragment is detached.
                return new ViewModelProvider(this.fragment.requireActivity()).get(LocationViewModel.class);
            case 24:
                this.fragment.dismiss();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No action of kind " + this.kind);
        }
    }
}
