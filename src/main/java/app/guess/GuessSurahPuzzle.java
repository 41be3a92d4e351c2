/*
 * Holds one weekly puzzle: its text, its clues, timestamps for the next verse, clue and
 * submission, and the submissions made so far. The constructor stores these and derives
 * solvedSurah and solvedVerse by scanning the submissions in list order. Each derived field comes
 * from the first matching submission. The two fields can come from different submissions. Equality
 * and hashing use only the seven stored constructor arguments.
 */
package app.guess;

import com.lorvevia.funmurojaah.gateway.what_surah.WhatSurahSubmission;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GuessSurahPuzzle {
    public final int week;
    public final String text;
    public final List<String> clues;
    public final long nextVerseTimestamp;
    public final Long nextClueTimestamp;
    public final Long nextSubmissionTimestamp;
    /**
     * May be null; in that case both derived fields stay null without any scan.
     */
    public final List<WhatSurahSubmission> submissions;
    /**
     * The surah, null until some submission has the surah right.
     */
    public final Byte solvedSurah;
    /**
     * The verse, null until one submission has both verse and surah right; a right surah alone
     * does not count.
     */
    public final Short solvedVerse;


    public GuessSurahPuzzle(int week, String text,
                                List<String> clues, long nextVerseTimestamp, Long nextClueTimestamp, Long nextSubmissionTimestamp,
                                List<WhatSurahSubmission> submissions) {
        super();
        this.week = week;
        this.text = text;
        this.clues = clues;
        this.nextVerseTimestamp = nextVerseTimestamp;
        this.nextSubmissionTimestamp = nextSubmissionTimestamp;
        this.nextClueTimestamp = nextClueTimestamp;
        this.submissions = submissions;

        // First submission with a correct surah
        Byte surah;
        if (this.submissions != null) {
            Iterator<WhatSurahSubmission> iterator = this.submissions.iterator();
            WhatSurahSubmission found;
            // Stops at the first submission with surahCorrect, so a later correct one never
            // replaces it.
            do {
                // Running out of submissions sets found to null, so an empty list and a list with
                // no correct surah both give a null solvedSurah.
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();
            } while (!found.getResult().getSurahCorrect());

            if (found != null) {
                surah = found.getSurah();
            } else {
                surah = null;
            }
        } else {
            surah = null;
        }

        this.solvedSurah = surah;

        // First submission with both verse and surah correct
        Short verse;
        // Example: submission A has the surah right and the verse wrong, and a later submission B
        // has both right. solvedSurah comes from A and solvedVerse from B.
        if (this.submissions != null) {
            Iterator<WhatSurahSubmission> iterator = this.submissions.iterator();
            WhatSurahSubmission found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }

                found = iterator.next();
            } while (!(found.getResult().getVerseCorrect() && found.getResult().getSurahCorrect()));

            if (found != null) {
                verse = found.getVerse();
            } else {
                verse = null;
            }
        } else {
            verse = null;
        }

        this.solvedVerse = verse;
    }

    public String toString() {
        // Derived fields solvedSurah and solvedVerse are left out because they follow from
        // submissions.
        return "GuessSurahViewModel(week=" + this.week + ", string=" + this.text + ", clues=" + this.clues + ", nextVerseTimestamp=" + this.nextVerseTimestamp + ", nextClueTimestamp=" + this.nextClueTimestamp + ", nextSubmissionTimestamp=" + this.nextSubmissionTimestamp + ", submissions=" + this.submissions + ")";
    }

    public int hashCode() {

        // Each field is folded in with a multiplier of 31, and null fields add 0. Example: week 1,
        // nextVerseTimestamp 0 and every nullable field null gives 31^6 = 887503681. Larger inputs
        // wrap around in int arithmetic.
        int result = Integer.hashCode(this.week) * 31;

        result = (result + (text != null ? this.text.hashCode() : 0)) * 31;

        result += (clues != null ? this.clues.hashCode() : 0);

        result *= 31;
        result += Long.hashCode(this.nextVerseTimestamp);

        result = (result * 31 + (nextClueTimestamp != null ? this.nextClueTimestamp.hashCode() : 0));

        result *= 31;

        result += (nextSubmissionTimestamp != null ? nextSubmissionTimestamp.hashCode() : 0);

        result *= 31;

        result += (submissions != null ? submissions.hashCode() : 0);


        return result;
    }

    /**
     * Compares the same seven fields that hashCode uses, null-safely through Intrinsics.areEqual.
     * solvedSurah and solvedVerse are skipped because equal submissions already give equal values.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GuessSurahPuzzle) {
                GuessSurahPuzzle that = (GuessSurahPuzzle) other;
                if (this.week == that.week && Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.clues, that.clues) && this.nextVerseTimestamp == that.nextVerseTimestamp && Intrinsics.areEqual(this.nextClueTimestamp, that.nextClueTimestamp) && Intrinsics.areEqual(this.nextSubmissionTimestamp, that.nextSubmissionTimestamp) && Intrinsics.areEqual(this.submissions, that.submissions)) {
                    return true;
                }
            }

            return false;

        } else {
            return true;
        }
    }
}
