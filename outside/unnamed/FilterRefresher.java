/*
 * Posts itself to the text view's handler and, on that handler's thread, runs TextProcessor again
 * over the whole text. It does so only if the view still exists, the filter is still among the
 * view's input filters and the view is attached. Both are held weakly, so a pending run never
 * keeps them alive; it simply returns once either is collected. run happens only after schedule
 * posts it, and schedule drops the request when the view or its handler is gone.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Once the text processor is ready, runs it again over the view's current text
 * (only while the filter is still installed) and restores the selection.
 */
public final class FilterRefresher extends RefreshCallback implements Runnable {
    public final WeakReference<ProcessingInputFilter> filterRef;
    public final WeakReference<TextView> viewRef;

    public FilterRefresher(TextView textView, ProcessingInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void schedule() {
        Handler handler;
        TextView textView = this.viewRef.get();
        // getHandler is null while the view is detached, so the refresh is dropped rather than
        // queued.
        if (textView == null || (handler = textView.getHandler()) == null) {
            return;
        }
        handler.post(this);
    }

    @Override
    public void run() {
        InputFilter inputFilter;
        TextView textView = this.viewRef.get();
        if (textView == null || (inputFilter = (InputFilter) this.filterRef.get()) == null) {
            return;
        }
        InputFilter[] filters = textView.getFilters();
        if (filters == null) {
            return;
        }
        int length = 0;
        int index = 0;
        // Identity search for the filter. index ends at its position, or at -1 when no slot holds
        // this instance, for example after the filter was replaced.
        while (true) {
            if (index < filters.length) {
                if (filters[index] == inputFilter) {
                    break;
                } else {
                    index++;
                }
            } else {
                index = -1;
                break;
            }
        }
        if (index < 0 || !textView.isAttachedToWindow()) {
            return;
        }
        CharSequence text = textView.getText();
        TextProcessor processor = TextProcessor.getInstance();
        if (text != null) {
            length = text.length();
        }
        // Processes the range [0, length); a null text leaves length at 0.
        CharSequence processed = processor.process(0, length, 0, text);
        // Getting the same instance back means nothing changed, so setText and the selection
        // restore are skipped.
        if (text == processed) {
            return;
        }
        // Selection is read from processed before setText; -1 marks a missing endpoint.
        int selectionStart = Selection.getSelectionStart(processed);
        int selectionEnd = Selection.getSelectionEnd(processed);
        textView.setText(processed);
        if (processed instanceof Spannable) {
            Spannable spannable = (Spannable) processed;
            // With one endpoint missing, the other becomes a caret. With both missing, the
            // selection is left as setText left it.
            if (selectionStart < 0 || selectionEnd < 0) {
                if (selectionStart >= 0) {
                    Selection.setSelection(spannable, selectionStart);
                    return;
                } else if (selectionEnd >= 0) {
                    Selection.setSelection(spannable, selectionEnd);
                    return;
                } else {
                    return;
                }
            }
            Selection.setSelection(spannable, selectionStart, selectionEnd);
        }
    }
}
