/*
 * Parcelable result of QuizPreferenceDialog, holding the chosen level and start verse. The level
 * is written as a nested parcelable before the int, and the creator reads them back in that order.
 */
package app.quiz.preference;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Quiz configuration selected by user. Some decision must be made before creating
 * this object, e.g. default preference if chip was not selected
 */
public final class QuizConfiguration implements Parcelable {

    public final QuizLevel level;
    public final int startVerse;

    public QuizConfiguration(QuizLevel quizLevel, int startVerse) {
        // A null level is rejected here, so level is never null after construction.
        Intrinsics.checkNotNullParameter(quizLevel, "quizLevel");
        this.level = quizLevel;
        this.startVerse = startVerse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeParcelable(this.level, i);
        parcel.writeInt(this.startVerse);
    }

    public static final Creator<QuizConfiguration> CREATOR = new QuizConfigurationCreator();

    public static final class QuizConfigurationCreator implements Creator<QuizConfiguration> {

        @Override
        public QuizConfiguration createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // readParcelable uses this class's loader to find the concrete level's CREATOR, which
            // returns its singleton; a null level then fails the constructor's non-null check.
            return new QuizConfiguration((QuizLevel) in.readParcelable(QuizConfiguration.class.getClassLoader()), in.readInt());
        }

        @Override
        public QuizConfiguration[] newArray(int size) {
            return new QuizConfiguration[size];
        }
    }
}
