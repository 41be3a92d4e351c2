package app.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A surah number and verse number pair that can be passed through a Parcel.
 */
public final class Dimension implements Parcelable {
    public static final Creator<Dimension> CREATOR = new DimensionCreator();
    public final int ayahNumber;
    public final int surahNumber;

    @Override
    public int describeContents() {
        return 0;
    }

    public Dimension(int surahNumber, int ayahNumber) {
        this.surahNumber = surahNumber;
        this.ayahNumber = ayahNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The surah number is written first, and createFromParcel must read them in that order.
        parcel.writeInt(this.surahNumber);
        parcel.writeInt(this.ayahNumber);
    }

    public static final class DimensionCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so the first readInt is the surah number and the
            // second the verse number. Swapping the constructor parameters would silently transpose
            // them.
            return new Dimension(parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new Dimension[size];
        }
    }
}
