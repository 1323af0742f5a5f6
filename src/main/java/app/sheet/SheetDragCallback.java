/*
 * Turns ViewDragHelper callbacks into bottom sheet behavior: it decides whether a touch may grab
 * the sheet, keeps the sheet inside its vertical range and fixed horizontally, passes each new top
 * to dispatchOnSlide, and on release picks a resting state and offset from position and fling
 * velocity. It reads the sheet's public fields directly and hands the choice to startSettling.
 */
package app.sheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class SheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior sheet;

    public SheetDragCallback(BottomSheetBehavior<?> topSheetBehavior) {
        this.sheet = topSheetBehavior;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // 1 is ViewDragHelper.STATE_DRAGGING; the sheet enters its dragging state only when
        // draggable is set.
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.sheet;
            if (bottomSheetBehavior.draggable) {
                bottomSheetBehavior.setStateInternal(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        this.sheet.dispatchOnSlide(top);
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        BottomSheetBehavior bar = this.sheet;
        // A hideable sheet may be dragged down to the full parent height, otherwise only to the
        // collapsed offset.
        return bar.hideable ? bar.parentHeight : bar.collapsedOffset;
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        int maxTop;
        BottomSheetBehavior bottomSheetBehavior = this.sheet;
        int minTop = bottomSheetBehavior.getExpandedOffset();
        if (bottomSheetBehavior.hideable) {
            maxTop = bottomSheetBehavior.parentHeight;
        } else {
            maxTop = bottomSheetBehavior.collapsedOffset;
        }
        // Example: expanded offset 100, not hideable, collapsed offset 1200: a top of 50 becomes
        // 100, 1500 becomes 1200, and 700 passes through.
        return top < minTop ? minTop : top > maxTop ? maxTop : top;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        // Returning the current left keeps the sheet from moving sideways.
        return view.getLeft();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        BottomSheetBehavior<?> bottomSheetBehavior = this.sheet;
        int currentState = bottomSheetBehavior.state;
        // No capture while a drag is already in progress or while a nested scrolling child is
        // being touched.
        if (currentState == 1 || bottomSheetBehavior.touchingScrollingChild) {
            return false;
        }
        // When expanded, the same pointer cannot grab the sheet if the nested scrolling child can
        // still scroll up, so that gesture scrolls the content instead.
        if (currentState == 3 && bottomSheetBehavior.activePointerId == pointerId) {
            Reference<?> scrollingChildRef = bottomSheetBehavior.nestedScrollingChildRef;
            View scrollingChild = scrollingChildRef != null ? (View) scrollingChildRef.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference<?> weakReference = this.sheet.viewRef;
        // Only the sheet's own view in viewRef is captured; a cleared or missing reference refuses
        // every view.
        return (weakReference != null && weakReference.get() == view);
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        // 3 expanded, 4 collapsed, 5 hidden, 6 half expanded
        int targetState = 6;
        BottomSheetBehavior bar = this.sheet;
        int top;
        // Downward or zero vertical velocity; an upward fling takes the last two branches.
        if (!(yVelocity < 0.0f)) {
            if (bar.hideable && bar.shouldHide(releasedChild, yVelocity)) {
                // A mostly vertical downward fling faster than 500 hides at once; otherwise the
                // sheet hides only if its top is below the midpoint of expanded offset and parent
                // height, e.g. with 100 and 1900 a top of 1200 hides and 800 does not.
                if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > 500.0f)) {
                    int currentTop = releasedChild.getTop();
                    int parentHeight = bar.parentHeight;
                    if (!(currentTop > (bar.getExpandedOffset() + parentHeight) / 2)) {
                        if (bar.fitToContents) {
                            top = bar.fitToContentsOffset;
                            targetState = 3;
                        } else if (Math.abs(releasedChild.getTop() - bar.getExpandedOffset()) < Math.abs(releasedChild.getTop() - bar.halfExpandedOffset)) {
                            top = bar.getExpandedOffset();
                            targetState = 3;
                        } else {
                            top = bar.halfExpandedOffset;
                        }
                    } else {
                        top = bar.parentHeight;
                        targetState = 5;
                    }
                } else {
                    top = bar.parentHeight;
                    targetState = 5;
                }
            } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                int currentTop;
                // A mostly vertical downward fling stops at half expanded when that is nearer than
                // collapsed and fitToContents is off; otherwise it collapses.
                if (!bar.fitToContents && Math.abs((currentTop = releasedChild.getTop()) - bar.halfExpandedOffset) < Math.abs(currentTop - bar.collapsedOffset)) {
                    top = bar.halfExpandedOffset;
                } else {
                    top = bar.collapsedOffset;
                    targetState = 4;
                }
            } else {
                // Zero vertical velocity or a mostly horizontal release snaps to a nearby resting
                // offset.
                int currentTop = releasedChild.getTop();
                if (bar.fitToContents) {
                    if (Math.abs(currentTop - bar.fitToContentsOffset) < Math.abs(currentTop - bar.collapsedOffset)) {
                        top = bar.fitToContentsOffset;
                        targetState = 3;
                    } else {
                        top = bar.collapsedOffset;
                        targetState = 4;
                    }
                } else {
                    int halfExpanded = bar.halfExpandedOffset;
                    if (currentTop < halfExpanded) {
                        // The raw top is compared with its distance to collapsed: with half 600
                        // and collapsed 1200, a top of 500 gives 500 < 700 and expands.
                        if (currentTop < Math.abs(currentTop - bar.collapsedOffset)) {
                            top = bar.getExpandedOffset();
                            targetState = 3;
                        } else {
                            top = bar.halfExpandedOffset;
                        }
                    } else if (Math.abs(currentTop - halfExpanded) >= Math.abs(currentTop - bar.collapsedOffset)) {
                        // Below half expanded, a tie between the two distances goes to collapsed.
                        top = bar.collapsedOffset;
                        targetState = 4;
                    } else {
                        top = bar.halfExpandedOffset;
                    }
                }
            }
        } else if (!bar.fitToContents) {
            // Upward fling without fitToContents: a top at or above the half-expanded offset
            // expands fully, a lower one stops at half expanded.
            int currentTop = releasedChild.getTop();
            System.currentTimeMillis();
            top = bar.halfExpandedOffset;
            if (currentTop <= top) {
                top = bar.getExpandedOffset();
                targetState = 3;
            }
        } else {
            top = bar.fitToContentsOffset;
            targetState = 3;
        }
        // Any branch that left targetState at 6 settles at halfExpandedOffset.
        bar.startSettling(releasedChild, targetState, top, true);
    }
}
