package app.quiz.preference;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Quiz configuration selected by user. Some decision must be made before creating
 * this object, e.g. default preference if chip was not selected
 */
public final class QuizResult2 implements Parcelable {

    /**
     * Never null at construction time, because the constructor checks it.
     */
    public final QuizLevel level;
    public final int startVerse;

    public QuizResult2(QuizLevel quizLevel, int startVerse) {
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
        // The level is written first and startVerse second; createFromParcel reads them back in
        // that order.
        parcel.writeParcelable(this.level, i);
        parcel.writeInt(this.startVerse);
    }

    public static final Creator<QuizResult2> CREATOR = new QuizResultCreator();

    public static final class QuizResultCreator implements Creator<QuizResult2> {

        @Override
        public QuizResult2 createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // If the parcelled level reads back as null, for example from a zero flag, the
            // constructor's null check throws.
            return new QuizResult2((QuizLevel) in.readParcelable(QuizResult2.class.getClassLoader()), in.readInt());
        }

        @Override
        public QuizResult2[] newArray(int size) {
            return new QuizResult2[size];
        }
    }
}
