/*
 * Animator listener that uses a numeric type code to pick what it does to one target object, which
 * it casts to the class that code expects. The constructor fixes the pair, so one listener serves
 * one kind of target. A type that does not match its target fails with ClassCastException on the
 * first callback that casts. Any code a callback does not handle falls through to
 * AnimatorListenerAdapter's empty behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class AnimatorActionListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in each callback by the target class it casts to: 0 overlay layout, 1
     * tinted layer drawable, 2 bottom sheet, 3 input field, 4 focus ring, 5 sliding panel, 6 side
     * sheet, 7 transition host.
     */
    public final int type;
    public final Object target;

    public AnimatorActionListener(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only codes 0 and 4 act on cancel. Code 0 does the same reset as on end. Code 4 sets the
        // drawable's x to 1.0f and invalidates it so it redraws.
        switch (this.type) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.M = null;
                actionBarOverlayLayout.w = false;
                return;
            case 4:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.target;
                focusRingDrawable.x = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.M = null;
                actionBarOverlayLayout.w = false;
                return;
            case 1:
                LayerTintDrawable drawable = (LayerTintDrawable) obj;
                // Iterates a copy of layers, so the loop bound stays fixed even if setTintList
                // changes drawable.layers. Each layer with a non-null tint list passes it to the
                // drawable, in list order.
                ArrayList layers = new ArrayList(drawable.layers);
                int size = layers.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((TintLayer) layers.get(i)).state.tintList;
                    if (colorStateList != null) {
                        drawable.setTintList(colorStateList);
                    }
                }
                return;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // Calls M(5), then requests layout on the view held in Y only when both the
                // reference and its referent are non-null, so a collected view is skipped.
                bottomSheetBehavior.M(5);
                Reference reference = bottomSheetBehavior.Y;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.Y.get()).requestLayout();
                    return;
                }
                return;
            case 3:
                InputField inputField = (InputField) obj;
                // Resets the field, then restarts its animator from inside this end callback.
                inputField.reset();
                inputField.animator.start();
                return;
            // Code 4 acts only on cancel; on end it behaves like any unknown code.
            case 4:
            default:
                super.onAnimationEnd(animator);
                return;
            case 5:
                SlidingPanel panel = (SlidingPanel) obj;
                // Puts the panel's view back at zero translation and its slide offset at zero.
                panel.view.setTranslationY(0.0f);
                panel.setSlideOffset(0.0f);
                return;
            case 6:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // Same pattern as code 2 for the side sheet: w(5), then a layout request on p's
                // view if it still exists.
                sideSheetBehavior.w(5);
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            case 7:
                ((TransitionHost) obj).finishTransition();
                // Removed after finishing, so later runs of this animator no longer call
                // finishTransition.
                animator.removeListener(this);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                LayerTintDrawable drawable = (LayerTintDrawable) this.target;
                ArrayList layers = new ArrayList(drawable.layers);
                int size = layers.size();
                for (int i = 0; i < size; i++) {
                    TintState state = ((TintLayer) layers.get(i)).state;
                    ColorStateList colorStateList = state.tintList;
                    if (colorStateList != null) {
                        // On start, each tinted layer applies the colour its list gives for the
                        // layer's stateSet. getColorForState falls back to the list's default
                        // colour when that state set has no match.
                        drawable.setTint(colorStateList.getColorForState(state.stateSet, colorStateList.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
