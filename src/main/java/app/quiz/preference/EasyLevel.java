/*
 * Easy quiz level with a verseCount of 1, used through the singleton EASY. It parcels as the
 * single int 1. Reading any nonzero int back returns EASY itself and 0 gives null, which keeps
 * identity comparisons, such as the chip check in QuizPreferenceDialog, working after a round
 * trip.
 */
package app.quiz.preference;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class EasyLevel extends QuizLevel {

    public EasyLevel() {
        super(1, null);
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

    public static final EasyLevel EASY = new EasyLevel();

    public static final Creator<EasyLevel> CREATOR = new EasyLevelCreator();

    public static final class EasyLevelCreator implements Creator<EasyLevel> {

        @Override
        public EasyLevel createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return in.readInt() != 0 ? EasyLevel.EASY : null;
        }

        @Override
        public EasyLevel[] newArray(int size) {
            return new EasyLevel[size];
        }
    }
}
