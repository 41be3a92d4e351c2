/*
 * Hard quiz level with a verseCount of 10, used through the singleton HARD. It parcels as the
 * single int 1. A nonzero int read back yields HARD itself and 0 yields null, so identity checks
 * like the chip selection in QuizPreferenceDialog still match after parceling.
 */
package app.quiz.preference;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class HardLevel extends QuizLevel {

    public HardLevel() {
        super(10, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(1);
    }

    public static final HardLevel HARD = new HardLevel();

    public static final Creator<HardLevel> CREATOR = new HardLevelCreator();

    public static final class HardLevelCreator implements Creator<HardLevel> {

        @Override
        public HardLevel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return in.readInt() != 0 ? HardLevel.HARD : null;
        }

        @Override
        public HardLevel[] newArray(int size) {
            return new HardLevel[size];
        }
    }
}
