/*
 * Carries the record of one finished quiz session as a history list entry, and writes it into or
 * reads it out of an Android Parcel. writeToParcel flattens the scalar fields, then the verse
 * results and their incorrect attempts, into one flat sequence of values. Creator.createFromParcel
 * reads that sequence back in the same order and rebuilds the nested lists. The constructor
 * rejects a null name, range, date or result list.
 */
package app.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevia.funmurojaah.fennoria.VerseResult;
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

/**
 * A history row for one quiz session; the parcel order written in writeToParcel must match
 * createFromParcel field for field.
 */
public final class FennoriaSession extends ResultItem {

    public final int sessionNumber;
    public final String surahName;
    /**
     * Written as two ints, start then inclusive end, so a range of 1..7 goes into the parcel as 1
     * then 7.
     */
    public final IntRange verseRange;
    public final long duration;
    public final Date date;
    public final int score;
    public final List<VerseResult> verseResults;
    /**
     * Android finds this public static field by name when it recreates sessions from a parcel.
     */
    public static final Parcelable.Creator<FennoriaSession> CREATOR = new Creator();

    public static final class Creator implements android.os.Parcelable.Creator {

        @Override
        public FennoriaSession createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            int sessionNumber = in.readInt();
            String surahName = in.readString();
            IntRange verseRange = new IntRange(in.readInt(), in.readInt());
            long duration = in.readLong();
            Date date = (Date)in.readSerializable();
            int score = in.readInt();
            // Count of verse results that follow; the loop counts it down to zero, reading one
            // nested result on each pass.
            int verseResultsSize = in.readInt();
            List<VerseResult> verseResultsList = new ArrayList<>(verseResultsSize);

            while(verseResultsSize != 0) {
                // Each verse result: verse number, attempt count, then each attempt's hurf index and strings
                int verseNumber = in.readInt();
                // Attempt count for this verse, taken from the size of its incorrect-attempt list;
                // zero gives an empty list.
                int attemptsSize = in.readInt();
                List<ViewModelAttempt> attempts = new ArrayList<>();
                for (int index = 0; index < attemptsSize; index++) {
                    int hurfIndex = in.readInt();
                    ArrayList<String> attemptsInHurf = new ArrayList<>();
                    // Fills the fresh list with the strings that writeStringList wrote for this
                    // attempt.
                    in.readStringList(attemptsInHurf);
                    attempts.add(new ViewModelAttempt(hurfIndex, attemptsInHurf));
                }
                verseResultsList.add(new VerseResult(verseNumber, attempts));
                --verseResultsSize;
            }

            // The constructor throws if readString returned null for the name, so such a parcel
            // cannot be restored.
            return new FennoriaSession(sessionNumber, surahName, verseRange, duration, date, score, verseResultsList);
        }

        @Override
        public FennoriaSession[] newArray(int size) {
            return new FennoriaSession[size];
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.sessionNumber);
        parcel.writeString(this.surahName);
        parcel.writeInt(this.verseRange.getStart());
        parcel.writeInt(this.verseRange.getEndInclusive());
        parcel.writeLong(this.duration);
        parcel.writeSerializable(this.date);
        parcel.writeInt(this.score);
        // The size prefix tells the reader how many results to expect; one verse with two
        // incorrect attempts writes 1, the verse number, 2, then an index and a string list for
        // each attempt.
        parcel.writeInt(this.verseResults.size());

        for (VerseResult item : this.verseResults) {
            parcel.writeInt(item.getVerseNumber());
            parcel.writeInt(item.getIncorrectAttempts().size());
            for (ViewModelAttempt attempt : item.getIncorrectAttempts()) {
                parcel.writeInt(attempt.getHurfIndex());
                parcel.writeStringList(attempt.getAttemptsInHurf());
            }
        }

    }

    public FennoriaSession(int sessionNumber, String surahName, IntRange verseRange, long duration, Date date, int score, List<VerseResult> verseResults) {
        // Passes a null marker to the ResultItem constructor, which ignores it.
        super(null);
        Intrinsics.checkNotNullParameter(surahName, "surahName");
        Intrinsics.checkNotNullParameter(verseRange, "verseRange");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(verseResults, "verseResults");
        this.sessionNumber = sessionNumber;
        this.surahName = surahName;
        this.verseRange = verseRange;
        this.duration = duration;
        this.date = date;
        this.score = score;
        this.verseResults = verseResults;
    }
}
