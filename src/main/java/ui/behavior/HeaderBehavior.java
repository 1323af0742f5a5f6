/*
 * Lays out its child and then keeps a vertical offset on it through a ViewOffsetHelper created on
 * first layout, which subclasses change to move the child.
 */
package ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.LayoutBehavior;

public abstract class HeaderBehavior extends LayoutBehavior {

    public ViewOffsetHelper offsetHelper;

    public int pendingOffset = 0;

    public HeaderBehavior() {}

    public HeaderBehavior(int i) {
        super(0);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(view);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        View view2 = viewOffsetHelper.view;
        // The fresh layout position becomes the baseline, and applyOffsets then restores the
        // current target offset that the layout pass would otherwise drop.
        viewOffsetHelper.layoutTop = view2.getTop();
        viewOffsetHelper.layoutLeft = view2.getLeft();
        this.offsetHelper.applyOffsets();
        // A nonzero pendingOffset is applied once and then cleared, and a pending value of 0
        // counts as none; -40 set before layout leaves the child 40 px above its laid-out top.
        int offset = this.pendingOffset;
        if (offset == 0) {
            return true;
        }
        ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
        if (viewOffsetHelper2.targetOffset != offset) {
            viewOffsetHelper2.targetOffset = offset;
            viewOffsetHelper2.applyOffsets();
        }
        this.pendingOffset = 0;
        return true;
    }

    public void layoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        coordinatorLayout.q(view, layoutDirection);
    }
}
