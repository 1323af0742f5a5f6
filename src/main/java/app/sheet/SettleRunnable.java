/*
 * Drives a bottom sheet's settle animation one frame at a time: each run steps the sheet's drag
 * helper and, while it is still moving, reposts itself on the view's next animation frame. Once
 * settling ends, or when there is no drag helper, it commits targetState to the sheet.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

import viewsupport.ViewPosting;
import viewsupport.ViewRegistry;

public final class SettleRunnable implements Runnable {
    public int targetState;
    public final BottomSheetBehavior<?> sheet;
    public final View view;
    public boolean posted;


    public SettleRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int targetState) {
        BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) bottomSheetBehavior;
        this.sheet = behavior;
        this.view = view;
        this.targetState = targetState;
    }

    @Override
    public final void run() {
        if (this.sheet.viewDragHelper != null && this.sheet.viewDragHelper.continueSettling()) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            ViewPosting.postOnAnimation(this.view, this);
        } else {
            int state = this.targetState;
            BottomSheetBehavior<?> bottomSheetBehavior = this.sheet ;
            bottomSheetBehavior.setStateInternal(state);
        }
        // posted is cleared on every run, including the runs that have just reposted the runnable.
        this.posted = false;
    }
}
