package app.history;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The surah whose quiz history is shown, with the number of fennoria of it the user has
 * completed. Both values are ints written in a fixed order.
 */
public final class HistoryData implements Parcelable {
    public final int surahNumber;
    public final int completedFennoria;
    /**
     * Android finds the creator under the name CREATOR, so the field name must stay.
     */
    public static final Parcelable.Creator<HistoryData> CREATOR = new HistoryData.Creator();

    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Reversing these two writes would swap the values on read, since both are plain ints with
        // no tag.
        parcel.writeInt(this.surahNumber);
        parcel.writeInt(this.completedFennoria);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public HistoryData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first int read becomes the surah
            // number and the second the completed count, matching the write order.
            return new HistoryData(in.readInt(), in.readInt());
        }

        public HistoryData[] newArray(int size) {
            return new HistoryData[size];
        }
    }

    public HistoryData(int surahNumber, int completedFennoria) {
        this.surahNumber = surahNumber;
        this.completedFennoria = completedFennoria;
    }
}
