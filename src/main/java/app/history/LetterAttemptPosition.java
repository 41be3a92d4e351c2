package app.history;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Identifies one letter by verse number and hurf index. Both values are ints written in a fixed
 * order.
 */
public final class LetterAttemptPosition implements Parcelable {
    public final int verseNumber;
    public final int hurfIndex;
    public static final Parcelable.Creator<LetterAttemptPosition> CREATOR = new LetterAttemptPosition.Creator();

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.verseNumber);
        parcel.writeInt(this.hurfIndex);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public LetterAttemptPosition createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first int read becomes the verse
            // number and the second the hurf index, matching the write order.
            return new LetterAttemptPosition(in.readInt(), in.readInt());
        }

        public LetterAttemptPosition[] newArray(int size) {
            return new LetterAttemptPosition[size];
        }
    }

    public LetterAttemptPosition(int verseNumber, int hurfIndex) {
        this.verseNumber = verseNumber;
        this.hurfIndex = hurfIndex;
    }
}
