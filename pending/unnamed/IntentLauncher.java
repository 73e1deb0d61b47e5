package unnamed;

import android.content.Intent;

/**
 * Starts the given intent, passing requestCode along with it.
 */
public interface IntentLauncher {
   void launch(Intent intent, int requestCode);
}
