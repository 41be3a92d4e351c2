/*
 * Medium quiz level with a verseCount of 5, used through the singleton MEDIUM and as the fallback
 * when no chip is checked. It parcels as the single int 1, and reading back any nonzero int
 * returns MEDIUM itself (0 gives null), so identity comparisons survive a round trip.
 */
package app.quiz.preference;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class MediumLevel extends QuizLevel {

    public MediumLevel() {
        super(5, null);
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

    public static final MediumLevel MEDIUM = new MediumLevel();

    public static final Creator<MediumLevel> CREATOR = new MediumLevelCreator();

    public static final class MediumLevelCreator implements Creator<MediumLevel> {

        @Override
        public MediumLevel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return in.readInt() != 0 ? MediumLevel.MEDIUM : null;
        }

        @Override
        public MediumLevel[] newArray(int size) {
            return new MediumLevel[size];
        }
    }
}
