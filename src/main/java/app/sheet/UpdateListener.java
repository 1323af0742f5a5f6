/*
 * Routes one ValueAnimator's updates to one of four kinds of target chosen by kind, so a single
 * listener class serves several animations. The target must have the type its kind expects, and
 * the animated value must be a Float except for kind 1, which takes an Integer; a mismatch fails
 * with ClassCastException.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import shape.ShapedDrawable;
import shape.ShapedDrawableState;

import widget.FadeController;

public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public UpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind){
            case 0:
                BottomSheetBehavior<?> bar = (BottomSheetBehavior<?>) target;
                float value = (Float) animation.getAnimatedValue();
                ShapedDrawable materialShapeDrawable = bar.materialShapeDrawable;
                if (materialShapeDrawable != null) {
                    ShapedDrawableState drawableState = materialShapeDrawable.state;
                    // Only a changed value marks the drawable dirty and invalidates it, so
                    // repeated values trigger no redraw.
                    if (drawableState.interpolation != value) {
                        drawableState.interpolation = value;
                        materialShapeDrawable.dirty = true;
                        materialShapeDrawable.invalidateSelf();
                    }
                }
                break;
            case 1:
                TabLayout layout = (TabLayout) target;
                // Scrolls the tab strip horizontally to the animated x while keeping y at 0.
                layout.scrollTo((Integer) animation.getAnimatedValue(), 0);
                break;
            case 2:
                float value1 = (Float) animation.getAnimatedValue();
                ((FadeController) target).fadeView.setAlpha(value1);
                break;
            // Any kind other than 0, 1 or 2 treats the target as a TextInputLayout.
            default:
                TextInputLayout inputLayout = (TextInputLayout) target;
                float expansionFraction = (Float) animation.getAnimatedValue();
                inputLayout.collapsingTextHelper.setExpansionFraction(expansionFraction);
        }


    }
}
