/*
 * Drives something on each animation frame, with the int type choosing what; the listener keeps
 * the target object and the two views it was built with.
 */
package ui.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import animation.HeaderAnimator;

public final class BehaviorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;

    public final Object target;

    public final View firstView;

    public final View secondView;

    public BehaviorAnimatorListener(int type, View firstView, View secondView, Object target) {
        this.type = type;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // Type 0 needs target to be an AppBarLayout.BaseBehavior, firstView to be a
                // CoordinatorLayout and the animator to produce Integer values, since each is cast
                // here.
                AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this.target;
                androidx.activity.c_2.p(this.secondView);
                baseBehavior.t((CoordinatorLayout) this.firstView, null, (Integer) valueAnimator.getAnimatedValue());
                return;
            default:
                // Any other type needs a HeaderAnimator target, and passes it both views along
                // with the animated fraction.
                HeaderAnimator headerAnimator = (HeaderAnimator) this.target;
                int state = HeaderAnimator.state;
                headerAnimator.update(this.firstView, this.secondView, valueAnimator.getAnimatedFraction());
                return;
        }
    }
}
