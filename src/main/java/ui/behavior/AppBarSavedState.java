/*
 * Stores an app bar behavior's offset, scroll fraction and pinned and expanded flags in a Parcel,
 * on top of the parent's saved state.
 */
package ui.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.l2_2;

import state.SavedStateBase;

public final class AppBarSavedState extends SavedStateBase {
    public static final Parcelable.Creator<AppBarSavedState> CREATOR = new l2_2(7);
    public int offset;
    public float scrollFraction;
    public boolean pinned;
    public boolean expanded;

    public AppBarSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fields are read in the same order that writeToParcel writes them after the super state,
        // so the two orders must change together.
        this.expanded = parcel.readByte() != 0;
        this.offset = parcel.readInt();
        this.scrollFraction = parcel.readFloat();
        this.pinned = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeByte((byte) (this.expanded ? 1 : 0));
        out.writeInt(this.offset);
        out.writeFloat(this.scrollFraction);
        out.writeByte((byte) (this.pinned ? 1 : 0));
    }
}
