/*
 * Wraps another Drawable.ConstantState so that each drawable it creates comes out inside a
 * DelegatingDrawable. Theme and configuration queries go to the wrapped state unchanged. Each
 * newDrawable variant asks the wrapped state for a fresh inner drawable and stores it in the
 * wrapper. It then points the inner drawable's callback at the wrapper's callback, so invalidation
 * requests from the inner drawable reach the wrapper.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DelegatingConstantState extends Drawable.ConstantState {
   public final Drawable.ConstantState delegate;

   public DelegatingConstantState(Drawable.ConstantState delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean canApplyTheme() {
      return this.delegate.canApplyTheme();
   }

   @Override
   public final int getChangingConfigurations() {
      return this.delegate.getChangingConfigurations();
   }

   @Override
   public final Drawable newDrawable() {
      // The wrapper starts empty and gets its inner drawable in the next step.
      DelegatingDrawable delegatingDrawable = new DelegatingDrawable(null);
      delegatingDrawable.drawable = this.delegate.newDrawable();
      delegatingDrawable.drawable.setCallback(delegatingDrawable.callback);
      return delegatingDrawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources) {
      DelegatingDrawable delegatingDrawable = new DelegatingDrawable(null);
      delegatingDrawable.drawable = this.delegate.newDrawable(resources);
      delegatingDrawable.drawable.setCallback(delegatingDrawable.callback);
      return delegatingDrawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
      DelegatingDrawable delegatingDrawable = new DelegatingDrawable(null);
      delegatingDrawable.drawable = this.delegate.newDrawable(resources, theme);
      delegatingDrawable.drawable.setCallback(delegatingDrawable.callback);
      return delegatingDrawable;
   }
}
