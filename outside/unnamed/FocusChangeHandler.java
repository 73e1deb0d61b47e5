/*
 * Reacts to a view's focus changes in one of two ways chosen by mode, casting the shared target to
 * the type that mode expects.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int mode;
    public final FocusTarget target;

    public FocusChangeHandler(FocusTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        FocusTarget focusTarget = this.target;
        // Mode 0 recomputes and reapplies the value on every change, gain or loss; any other mode
        // records the focus state and, on loss, unchecks the field and clears its dirty flag. A
        // target of the wrong type for its mode throws ClassCastException.
        switch (mode) {
            case 0:
                ValueSetter valueSetter = (ValueSetter) focusTarget;
                valueSetter.applyValue(valueSetter.computeValue());
                return;
            default:
                InputField inputField = (InputField) focusTarget;
                inputField.hasFocus = hasFocus;
                inputField.refreshState();
                if (!hasFocus) {
                    inputField.setChecked(false);
                    inputField.dirty = false;
                    return;
                }
                return;
        }
    }
}
