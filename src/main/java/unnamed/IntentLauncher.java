package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the given intent, passing requestCode along with it.
 */
public interface IntentLauncher {
   void launch(Intent intent, int requestCode);

   /**
    * Starts the intent from the context. The launcher service is only passed along. A context that
    * is no Activity starts it as a new task.
    */
   static void launch(Object launcher, Context context, Intent intent) {
      if (!(context instanceof Activity)) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
   }
}
