/*
 * Keeps a view shifted from its recorded layout position: applyOffsets moves it so its top sits
 * targetOffset below layoutTop and its left goes back to layoutLeft.
 */
package ui.behavior;

import android.view.View;

import java.util.WeakHashMap;

import views.ViewRegistry;

public final class ViewOffsetHelper {
    public int targetOffset;
    public int layoutTop;
    public final View view;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        View view = this.view;
        // With layoutTop 100, a current top of 130 and targetOffset -20, the shift is -50 and the
        // top ends at 80.
        int top = this.targetOffset - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = ViewRegistry.views;
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}
