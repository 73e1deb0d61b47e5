/*
 * Supplies the side-dependent geometry that a side-sheet drag helper needs: the parent edge to
 * use, the expanded and hidden positions, drag bounds, margins and slide progress. Each method
 * switches on side and reads SideSheetBehavior fields at call time, so results follow the
 * behavior's current state. Several methods build on getExpandedOffset and getHiddenOffset.
 * Changing either one therefore moves the release threshold, the slide offset and the right-side
 * minimum position together.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Edge geometry for a side sheet; side 0 is anchored to the left edge, any other value to the right edge.
 */
public final class SideSheetDragCallback extends SheetSideDelegate {
    public final int side;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior, int side) {
        this.side = side;
        this.behavior = behavior;
    }

    @Override
    public final int getParentEdge(CoordinatorLayout layout) {
        switch (side) {
            case 0:
                return layout.getLeft();
            default:
                return layout.getRight();
        }
    }

    @Override
    public final int getSheetEdge() {
        switch (side) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isTowardsOuterEdge(float velocity) {
        switch (side) {
            case 0:
                return velocity > 0.0F;
            default:
                return velocity < 0.0F;
        }
    }

    @Override
    public final boolean isReleasedCloseToHiddenEdge(View view) {
        switch (side) {
            case 0:
                // The threshold is the midpoint of the two offsets. Left example with l=300, o=0,
                // n=0: expanded 0 and hidden -300, so a right edge below 150 counts as near
                // hidden. Right example with m=1080, l=300, o=16: expanded 764 and hidden 1080, so
                // a left edge past 922 does.
                return view.getRight() < (getExpandedOffset() - getHiddenOffset()) / 2;
            default:
                return view.getLeft() > (getExpandedOffset() + behavior.m) / 2;
        }
    }

    @Override
    public final boolean isSwipeSignificant(float velocityX, float velocityY) {
        switch (side) {
            case 0:
                // Both sides use the same rule: the swipe must be mostly horizontal and faster
                // than 500 in absolute value.
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0F;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0F;
        }
    }

    @Override
    public final boolean shouldHide(View view, float velocity) {
        switch (side) {
            case 0: {
                float left = view.getLeft();
                // Projects the edge by velocity times behavior.k and hides when the absolute
                // result exceeds 0.5.
                return Math.abs(velocity * behavior.k + left) > 0.5F;
            }
            default: {
                float right = view.getRight();
                return Math.abs(velocity * behavior.k + right) > 0.5F;
            }
        }
    }

    @Override
    public final void setSheetMargin(ViewGroup.MarginLayoutParams params, int margin) {
        switch (side) {
            case 0:
                params.leftMargin = margin;
                return;
            default:
                params.rightMargin = margin;
                return;
        }
    }

    @Override
    public final void updateSheetMargin(ViewGroup.MarginLayoutParams params, int outerEdge, int margin) {
        switch (side) {
            case 0:
                // A margin is applied only while the outer edge is within behavior.m. The left
                // side uses the supplied margin, while the right side derives it, e.g. m=1080 and
                // outerEdge 1000 give rightMargin 80.
                if (outerEdge <= behavior.m) {
                    params.leftMargin = margin;
                }
                return;
            default: {
                int parentWidth = behavior.m;
                if (outerEdge <= parentWidth) {
                    params.rightMargin = parentWidth - outerEdge;
                }
                return;
            }
        }
    }

    @Override
    public final int getSheetMargin(ViewGroup.MarginLayoutParams params) {
        switch (side) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final float calculateSlideOffset(int position) {
        switch (side) {
            case 0: {
                float hidden = getHiddenOffset();
                // Float division maps the hidden offset to 0 and the expanded offset to 1. Left
                // example: hidden -300, expanded 0, position -150 gives 0.5. Right example:
                // m=1080, expanded 764, position 922 gives 158/316 = 0.5.
                return (position - hidden) / (getExpandedOffset() - hidden);
            }
            default: {
                float parentWidth = behavior.m;
                return (parentWidth - position) / (parentWidth - getExpandedOffset());
            }
        }
    }

    @Override
    public final int getAdjacentMargin(ViewGroup.MarginLayoutParams params) {
        switch (side) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final int getExpandedOffset() {
        switch (side) {
            case 0:
                // Clamped at 0, so the expanded position is never negative.
                return Math.max(0, behavior.n + behavior.o);
            default:
                return Math.max(0, behavior.m - behavior.l - behavior.o);
        }
    }

    @Override
    public final int getHiddenOffset() {
        switch (side) {
            case 0:
                return -behavior.l - behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public final int getMaxViewPosition() {
        // Together with getMinViewPosition this bounds the drag: the left side runs from -l to o,
        // and the right side from the expanded offset to m.
        switch (side) {
            case 0:
                return behavior.o;
            default:
                return behavior.m;
        }
    }

    @Override
    public final int getMinViewPosition() {
        switch (side) {
            case 0:
                return -behavior.l;
            default:
                return getExpandedOffset();
        }
    }

    @Override
    public final int getOuterEdge(View view) {
        // Adds behavior.o beyond the visible edge on the left side and subtracts it on the right.
        switch (side) {
            case 0:
                return view.getRight() + behavior.o;
            default:
                return view.getLeft() - behavior.o;
        }
    }
}
