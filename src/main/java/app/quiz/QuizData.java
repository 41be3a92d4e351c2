/*
 * Parcelable value pairing a surah number with a last verse number. Equality covers both fields,
 * so two instances with the same numbers compare and hash alike.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class QuizData implements Parcelable {

    public final int surahNumber;
    public final int lastVerse;

    public QuizData(int surahNumber, int lastVerse) {
        this.surahNumber = surahNumber;
        this.lastVerse = lastVerse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written as two ints, surahNumber first and lastVerse second, and
        // createFromParcel must read them in the same order.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.surahNumber);
        parcel.writeInt(this.lastVerse);
    }

    public static final Creator<QuizData> CREATOR = new QuizDataCreator();

    public static final class QuizDataCreator implements Creator<QuizData> {

        @Override
        public QuizData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first readInt becomes surahNumber and
            // the second becomes lastVerse.
            return new QuizData(in.readInt(), in.readInt());
        }

        @Override
        public QuizData[] newArray(int size) {
            return new QuizData[size];
        }
    }

    @Override
    public String toString() {
        return "QuizData(surahNumber=" + surahNumber
            + ", lastVerse=" + lastVerse
            + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof QuizData) {
            final QuizData that = (QuizData) other;
            return this.surahNumber == that.surahNumber
                && this.lastVerse == that.lastVerse;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For surahNumber 2 and lastVerse 5 this gives 2 * 31 + 5 = 67.
        return surahNumber * 31
            + lastVerse;
    }
}
