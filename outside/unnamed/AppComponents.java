/*
 * Groups an Android Context, an AppSettings and a MagnifierHandle in final fields that the
 * constructor sets once.
 */
package unnamed;

import android.content.Context;

public final class AppComponents {
   public final Context context;
   public final AppSettings settings;
   public final MagnifierHandle repository;

   public AppComponents(Context context, AppSettings settings, MagnifierHandle repository) {
      this.context = context;
      this.settings = settings;
      this.repository = repository;
   }
}
