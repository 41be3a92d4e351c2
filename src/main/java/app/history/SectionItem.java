/*
 * Marks a section header in the history list and is parcelled as one int, its section number,
 * which Creator reads back to rebuild it.
 */
package app.history;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends ResultItem {
    public final int sectionNumber;
    /**
     * Android finds this public static field by name when it unparcels section items.
     */
    public static final Parcelable.Creator<SectionItem> CREATOR = new Creator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.sectionNumber);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public SectionItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new SectionItem(in.readInt());
        }

        public SectionItem[] newArray(int size) {
            return new SectionItem[size];
        }
    }

    public SectionItem(int sectionNumber) {
        // Passes a null marker to the ResultItem constructor, which ignores it.
        super(null);
        this.sectionNumber = sectionNumber;
    }
}
