/*
 * Lets the user drag a header child vertically inside a CoordinatorLayout. onInterceptTouchEvent
 * starts tracking when a press lands inside the child and claims the gesture once the finger moves
 * further than the touch slop. onTouchEvent then shifts the child through the offset helper by the
 * distance of each move. Both methods share the dragging flag, the active pointer, the last y and
 * one velocity tracker, and an up or cancel clears all of them.
 */
package ui.behavior;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DragBehavior extends HeaderBehavior {

    public boolean dragging;

    public int lastMotionY;

    public VelocityTracker velocityTracker;

    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;

    /**
     * -1 means the slop has not been read yet; it is loaded once, on the first intercept call.
     */
    public int touchSlop = -1;

    public DragBehavior() {}

    public DragBehavior(int i) {
        super(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent event) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE: during a drag, a vertical move larger than the slop, such as 20
        // px against a slop of 16, claims the gesture and moves the baseline to the new y.
        if (event.getActionMasked() == 2 && this.dragging) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = event.findPointerIndex(pointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(pointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        // Action 0 is ACTION_DOWN, which starts a new gesture, so the previous pointer id is
        // cleared. A touch inside the child records its pointer and starts tracking.
        if (event.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) event.getX();
            int y = (int) event.getY();
            this.dragging = coordinatorLayout.isPointInChildBounds(child, x, y);
            if (this.dragging) {
                this.lastMotionY = y;
                this.activePointerId = event.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
            }
        }
        // Once the tracker exists, every event seen here goes to it, not just down and move.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(View view, MotionEvent event) {
        VelocityTracker velocityTracker;
        switch (event.getActionMasked()) {
            // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; both leave the switch and reach the
            // reset below.
            case 1:
                if (this.velocityTracker != null) {
                    velocityTracker = this.velocityTracker;
                    velocityTracker.addMovement(event);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    this.velocityTracker.getYVelocity(this.activePointerId);
                }
                break;
            case 3:
                break;
            case 2:
                int pointerIndex = event.findPointerIndex(this.activePointerId);
                // A move whose active pointer is missing from the event is ignored and not
                // consumed.
                if (pointerIndex == -1) {
                    return false;
                }
                int y = (int) event.getY(pointerIndex);
                // The child follows the finger by the distance moved since the last event.
                if (this.offsetHelper != null) {
                    // A move from y 300 to y 320 adds 20 to the target offset; nothing moves
                    // before the first layout has created the helper.
                    this.offsetHelper.targetOffset += y - this.lastMotionY;
                    this.offsetHelper.applyOffsets();
                }
                this.lastMotionY = y;
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }
                return this.dragging;
            default:
                if (this.velocityTracker != null) {
                    velocityTracker = this.velocityTracker;
                    velocityTracker.addMovement(event);
                }
                return this.dragging;
            case 6:
                // Switch to the other pointer when the active one goes up
                int newIndex = event.getActionIndex() != 0 ? 0 : 1;
                this.activePointerId = event.getPointerId(newIndex);
                this.lastMotionY = (int) (event.getY(newIndex) + 0.5f);
                if (this.velocityTracker != null) {
                    velocityTracker = this.velocityTracker;
                    velocityTracker.addMovement(event);
                }
                return this.dragging;
        }
        // Up and cancel end the gesture: dragging and the pointer are cleared and the tracker is
        // recycled, so the next press obtains a fresh one.
        this.dragging = false;
        this.activePointerId = -1;
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.recycle();
            this.velocityTracker = null;
        }
        if (this.velocityTracker != null) {
            velocityTracker = this.velocityTracker;
            velocityTracker.addMovement(event);
        }
        return this.dragging;
    }
}
