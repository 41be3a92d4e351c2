/*
 * Keeps, for each problem from startIndex on, the options a user has picked for each of its
 * questions, and can be written to and rebuilt from a Parcel. hurfAttempts holds one SparseArray
 * per problem slot, keyed by the question's hijaiyIndex with a ViewModelAttempt as value;
 * toHurfIndex turns a problem number into a slot and getViewModelAttempt reads through it.
 * writeToParcel and AttemptHistoryCreator must write and read the fields in the same order.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.lorvevia.funmurojaah.fennoria.ViewModelAttempt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

public final class AttemptHistory implements Parcelable {

    /**
     * Parcelable readers look this field up to rebuild instances.
     */
    public static final Parcelable.Creator<AttemptHistory> CREATOR = new AttemptHistoryCreator();

    public AttemptHistory(int startIndex, List data, int defaultFlags) {
        ArrayList<SparseArray<ViewModelAttempt>> list;
        // With bit 2 set, the history starts from a new empty list.
        if ((defaultFlags & 2) != 0) {
            list = new ArrayList<>();
        } else {
            list = null;
        }
        Intrinsics.checkNotNullParameter(list, "data");
        this.startIndex = startIndex;
        this.hurfAttempts = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Layout: startIndex, list size, then per slot its entry count followed by key, hurfIndex
        // and string list for each entry; e.g. start 5 with one slot of two entries writes 5, 1,
        // 2, then two such triples.
        parcel.writeInt(this.startIndex);
        Collection verseAttempts = this.hurfAttempts;
        parcel.writeInt(verseAttempts.size());
        Iterator iterator = verseAttempts.iterator();

        while (iterator.hasNext()) {
            SparseArray verseAttempt = (SparseArray) iterator.next();
            int size = verseAttempt.size();
            parcel.writeInt(size);

            for (int i = 0; size > i; ++i) {
                parcel.writeInt(verseAttempt.keyAt(i));
                ViewModelAttempt viewModel = (ViewModelAttempt) verseAttempt.valueAt(i);
                Intrinsics.checkNotNullParameter(viewModel, "$this$write");
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.writeInt(viewModel.getHurfIndex());
                parcel.writeStringList(viewModel.getAttemptsInHurf());
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    public AttemptHistory(int startIndex, List<SparseArray<ViewModelAttempt>> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.startIndex = startIndex;
        this.hurfAttempts = data;
    }


    /**
     * Range from startIndex across the list; inArray true extends the end by one. With startIndex
     * 5 and 3 entries: 5..6 when false, 5..7 when true.
     */
    public final IntRange getHurfRange(boolean inArray) {
        int start = this.startIndex;
        return RangesKt.until(start, this.hurfAttempts.size() + this.startIndex - (!inArray ? 1 : 0));
    }

    /**
     * Maps a 0-based problem number to its list slot; startIndex is the 1-based starting verse, so
     * with startIndex 5, problem 4 (verse 5) maps to slot 0.
     */
    public final int toHurfIndex(int i) {
        return i - this.startIndex + 1;
    }

    /**
     * The attempts recorded for one question (by its hijaiyIndex) of a problem, or null when that
     * question has none yet.
     */
    public final ViewModelAttempt getViewModelAttempt(int problemNumber, int hijaiyIndex) {
        int slot = toHurfIndex(problemNumber);
        // Problem numbers outside the recorded slots give null rather than throwing; e.g.
        // startIndex 5 and problem 2 map to slot -2.
        if (slot < 0 || slot >= this.hurfAttempts.size()) {
            return null;
        }
        return this.hurfAttempts.get(slot).get(hijaiyIndex);
    }


    public final int startIndex;
    /**
     * One entry per problem slot, index 0 holding problem startIndex - 1; grows as attempts are
     * recorded.
     */
    public final List<SparseArray<ViewModelAttempt>> hurfAttempts;

    public static final class AttemptHistoryCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads back in exactly writeToParcel's order; any mismatch would shift every later
            // value.
            int startIndex = parcel.readInt();
            int count = parcel.readInt();

            List verseAttempts = new ArrayList(count);

            while (count != 0) {
                int size = parcel.readInt();
                // The read size only sizes the array up front; the loop below fills it.
                SparseArray verseAttempt = new SparseArray(size);

                for (; size > 0; --size) {
                    int key = parcel.readInt();
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    int hurfIndex = parcel.readInt();
                    List attemptsInHurf = new ArrayList();
                    // Fills the fresh list with the stored strings.
                    parcel.readStringList(attemptsInHurf);
                    verseAttempt.put(key, new ViewModelAttempt(hurfIndex, attemptsInHurf));
                }

                verseAttempts.add(verseAttempt);
                --count;
            }

            return new AttemptHistory(startIndex, verseAttempts);
        }

        @Override
        public Object[] newArray(int size) {
            return new AttemptHistory[size];
        }
    }
}
