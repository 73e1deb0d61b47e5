/*
 * Receives a key event together with the responder that is told whether it was handled.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventCallback {
    void handleEvent(KeyEvent event, KeyEventResponder responder);
}
