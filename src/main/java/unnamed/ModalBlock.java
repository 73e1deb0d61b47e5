/*
 * Shows a dialog only when an activity is current; without one, nothing is shown but the modal is
 * still reported. A new dialog replaces any earlier error dialog held by ModalManager, so at most
 * one stays open.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The launched body of an error modal (kind 12): an alert with the message, the header if any and
 * the extra action if any, in the current activity; then the modal is reported as shown
 * (CoroutineBlock kind 16) in the same coroutine.
 */
public final class ModalBlock implements Function2<Object, Object, Object> {
    public final Integer message;
    public final Integer header;
    public final Pair action;
    public final ModalKind modal;
    public final int kind;

    public ModalBlock(Integer message, Integer header, Pair action, ModalKind modal, Continuation continuation, int kind) {
        this.message = message;
        this.header = header;
        this.action = action;
        this.modal = modal;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Activity activity = AppContext.current;
        if (activity != null) {
            // message and header are unboxed to int string resource ids, because
            // AlertDialog.Builder's int overloads are the ones these Integer arguments match.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(this.message);
            if (this.header != null) {
                builder.setTitle(this.header);
            }
            if (this.action != null) {
                // The pair is read as a button label and a no-argument function that runs when the
                // neutral button is tapped.
                Function0 run = (Function0) this.action.getSecond();
                builder.setNeutralButton((String) this.action.getFirst(), (dialog, which) -> run.invoke());
            }
            // The OK button has no listener, so tapping it only dismisses the dialog.
            builder.setPositiveButton(android.R.string.ok, null);
            ModalManager.reset();
            ModalManager.dialog = builder.show();
        }
        // The report runs in the caller's continuation, so its result becomes this block's result.
        return new CoroutineBlock(this.modal, null, 16).invoke(scope, continuation);
    }
}
