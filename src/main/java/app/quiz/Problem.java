/*
 * An immutable pairing of a verse with its questions, with value equality: two problems are equal
 * when both verse and question list are equal, and hashCode and toString follow the same two
 * fields. copy builds a new problem taking each field either from the argument or from an existing
 * problem, chosen by flag bits.
 */
package app.quiz;

import java.util.List;

import app.model.Verse;
import kotlin.jvm.internal.Intrinsics;

public final class Problem {

    public final Verse verse;
    public final List<Question> questions;

    @Override
    public String toString() {
        return new StringBuilder().append("Problem(verse=").append(this.verse).append(", questions=").append(this.questions).append(")").toString();
    }

    @Override
    public int hashCode() {
        Verse verse = this.verse;
        // Combines as verseHash * 31 + questionsHash, e.g. 2 and 5 give 67, matching the fields
        // equals compares.
        int result = (verse != null ? verse.hashCode() : 0) * 31;
        List questions = this.questions;
        return result + (questions != null ? questions.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Problem) {
                Problem problem = (Problem) obj;
                if (Intrinsics.areEqual(this.verse, problem.verse) && Intrinsics.areEqual(this.questions, problem.questions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public Problem(Verse verse, List<Question> questions) {
        Intrinsics.checkNotNullParameter(verse, "verse");
        Intrinsics.checkNotNullParameter(questions, "questions");
        this.verse = verse;
        this.questions = questions;
    }

    /**
     * Bit 1 keeps the old verse and bit 2 the old questions; a clear bit takes the argument. A
     * null problem throws.
     */
    public static Problem copy(Problem problem, Verse verse, List questions, int defaultFlags) {
        // E.g. flags 1 keeps the old verse and takes the given questions; flags 3 copies both
        // unchanged.
        Verse newVerse = (defaultFlags & 1) != 0 ? problem.verse : verse;
        List newQuestions = (defaultFlags & 2) != 0 ? problem.questions : questions;
        if (problem == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(newVerse, "verse");
        Intrinsics.checkNotNullParameter(newQuestions, "questions");
        return new Problem(newVerse, newQuestions);
    }


}
