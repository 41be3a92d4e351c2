package app.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A width and height pair that can be passed through a Parcel.
 */
public final class Dimension implements Parcelable {
    public static final Creator<Dimension> CREATOR = new DimensionCreator();
    public final int height;
    public final int width;

    @Override
    public int describeContents() {
        return 0;
    }

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Width is written before height, and createFromParcel must read them in that order.
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final class DimensionCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Arguments are evaluated left to right, so the first readInt is the width and the
            // second the height. Swapping the constructor parameters would silently transpose
            // them.
            return new Dimension(parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new Dimension[size];
        }
    }
}
