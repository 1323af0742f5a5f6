/*
 * Captures a bottom sheet's state, peek height and three flags so they survive a save and restore
 * through a Parcel. One constructor copies them from a live behavior and the other reads them
 * back; writeToParcel writes the parent state and then the five values in the order the reading
 * constructor consumes them, so both sides must change together.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.l2_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import savedstate.SavedStateBase;

public final class SheetSavedState extends SavedStateBase {

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new l2_2(8);

    public final int state;
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readInt();
        this.peekHeight = source.readInt();
        // Booleans travel as ints; only 1 reads back as true, and any other value reads as false.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    public SheetSavedState(AbsSavedState superState, BottomSheetBehavior<?> behavior) {
        super(superState);
        this.state = behavior.state;
        this.peekHeight = behavior.peekHeight;
        this.fitToContents = behavior.fitToContents;
        this.hideable = behavior.hideable;
        this.skipCollapsed = behavior.skipCollapsed;
    }


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeInt(this.state);
        out.writeInt(this.peekHeight);
        // Each flag is written as 1 or 0 to match the == 1 test on the reading side.
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }
}
