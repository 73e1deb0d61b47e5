/*
 * Connects a selection menu builder to a platform ActionMode: the builder fills the menu and
 * supplies the floating content rectangle, and its host is closed when the mode ends.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class SelectionActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
   public final SelectionMenuBuilder delegate;

   public SelectionActionModeCallback(SelectionMenuBuilder delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      // Returning false reports every item click as not handled here.
      return false;
   }

   @Override
   public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      this.delegate.updateMenu(menu);
      // An empty menu returns false, which cancels the action mode rather than showing an empty
      // bar.
      return menu.size() > 0;
   }

   @Override
   public final void onDestroyActionMode(ActionMode mode) {
      this.delegate.host.close();
   }

   @Override
   public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
      RectValue rect = (RectValue)this.delegate.contentRect.invoke();
      // Float bounds are rounded to whole pixels, so a left edge of 10.5 becomes 11 and 10.4
      // becomes 10.
      outRect.set(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
   }

   @Override
   public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return this.delegate.updateMenu(menu);
   }
}
