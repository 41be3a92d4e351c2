/*
 * Parcelable input to QuizPreferenceDialog, passed in its arguments. It carries the surah name the
 * dialog displays, the verse count that sets the stepper's upper bound, the level whose chip
 * starts checked and the stepper's initial start verse.
 */
package app.quiz.preference;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class QuizPreference implements Parcelable {

    public final String surahName;

    public final int verseCount;

    public final QuizLevel level;

    public final int startVerse;

    public QuizPreference(String surahName, int verseCount, QuizLevel defaultLevel, int startVerse) {
        Intrinsics.checkNotNullParameter(surahName, "surahName");
        Intrinsics.checkNotNullParameter(defaultLevel, "defaultLevel");
        this.surahName = surahName;
        this.verseCount = verseCount;
        this.level = defaultLevel;
        this.startVerse = startVerse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Fields are written as a string, an int, a nested level parcelable and an int; the
        // creator reads them back in exactly this order.
        parcel.writeString(this.surahName);
        parcel.writeInt(this.verseCount);
        parcel.writeParcelable(this.level, i);
        parcel.writeInt(this.startVerse);
    }

    public static final Creator<QuizPreference> CREATOR = new QuizPreferenceCreator();

    public static final class QuizPreferenceCreator implements Creator<QuizPreference> {

        @Override
        public QuizPreference createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // A null name from readString or a null level fails the constructor's non-null checks.
            return new QuizPreference(in.readString(), in.readInt(), (QuizLevel) in.readParcelable(QuizPreference.class.getClassLoader()), in.readInt());
        }

        @Override
        public QuizPreference[] newArray(int size) {
            return new QuizPreference[size];
        }
    }
}
