/*
 * Parcelable value for a result: a score, an inclusive verse range and, for each verse, its list
 * of incorrect attempts. writeToParcel flattens the fields in a fixed order: score, range start,
 * range end, result count, then for each result its verse number and attempt count, and for each
 * attempt its hurf index followed by its string list. ResultDataCreator reads them back in exactly
 * that order, so the writer and the reader must change together. equals, hashCode and toString use
 * all three fields.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevia.funmurojaah.fennoria.VerseResult;
import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.ranges.IntRange;

public final class ResultData implements Parcelable {
    public static final Parcelable.Creator<ResultData> CREATOR = new ResultDataCreator();
    public final int score;
    public final IntRange verseRange;
    public final List<VerseResult> verseResults;

    public ResultData(int score, IntRange verseRange, List<VerseResult> verseResults) {
        this.score = score;
        this.verseRange = verseRange;
        this.verseResults = verseResults;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(score);
        parcel.writeInt(verseRange.getStart());
        parcel.writeInt(verseRange.getEndInclusive());
        // Each count comes before its elements so the reader knows how many to read; for example,
        // two results with one and zero attempts give 2, verse, 1, index, list, verse, 0.
        parcel.writeInt(verseResults.size());
        for (VerseResult result : verseResults) {
            parcel.writeInt(result.getVerseNumber());
            parcel.writeInt(result.getIncorrectAttempts().size());
            for (ViewModelAttempt attempt : result.getIncorrectAttempts()) {
                parcel.writeInt(attempt.getHurfIndex());
                parcel.writeStringList(attempt.getAttemptsInHurf());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references are equal at once; otherwise the other object must be a ResultData
        // whose three fields match, and Objects.equals tolerates null fields.
        if (this != other) {
            if (other instanceof ResultData) {
                ResultData data = (ResultData) other;
                if (score == data.score && Objects.equals(verseRange, data.verseRange)
                        && Objects.equals(verseResults, data.verseResults)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as (score * 31 + rangeHash) * 31 + listHash, with a null field contributing 0.
        int result = score * 31;
        result = (result + (verseRange != null ? verseRange.hashCode() : 0)) * 31;
        return result + (verseResults != null ? verseResults.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ResultData(score=" + score + ", verseRange=" + verseRange + ", verseResults=" + verseResults + ")";
    }

    public static final class ResultDataCreator implements Parcelable.Creator<ResultData> {
        @Override
        public ResultData createFromParcel(Parcel in) {
            int score = in.readInt();
            // Java evaluates arguments left to right, so start is read before end, matching the
            // write order.
            IntRange verseRange = new IntRange(in.readInt(), in.readInt());
            int resultCount = in.readInt();
            ArrayList<VerseResult> verseResults = new ArrayList<>(resultCount);
            // Runs resultCount times, counting down to zero.
            for (; resultCount != 0; resultCount--) {
                int verseNumber = in.readInt();
                int attemptCount = in.readInt();
                ArrayList<ViewModelAttempt> attempts = new ArrayList<>();
                for (int i = 0; i < attemptCount; i++) {
                    int hurfIndex = in.readInt();
                    ArrayList<String> attemptsInHurf = new ArrayList<>();
                    // readStringList fills the empty list passed in.
                    in.readStringList(attemptsInHurf);
                    attempts.add(new ViewModelAttempt(hurfIndex, attemptsInHurf));
                }
                verseResults.add(new VerseResult(verseNumber, attempts));
            }
            return new ResultData(score, verseRange, verseResults);
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    }
}
