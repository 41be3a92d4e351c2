/*
 * One quiz question: a character range, an index, the correct text and a set of other option
 * texts, with value equality over all four fields. Questions sort by where their range starts.
 */
package app.quiz;

import java.util.Set;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

public final class Question implements Comparable {

    @Override
    public int compareTo(Object obj) {
        Question problem = (Question) obj;
        Intrinsics.checkNotNullParameter(problem, "other");
        // Orders by range start, e.g. starts 3 and 7 give -4; questions starting at the same
        // position compare as 0 even when equals is false.
        return this.hurfCharRange.getFirst() - problem.hurfCharRange.getFirst();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Question(hurfCharRange=").append(this.hurfCharRange).append(", hijaiyIndex=").append(this.hijaiyIndex).append(", originalText=").append(this.originalText).append(", otherOptionsText=").append(this.otherOptionsText).append(")").toString();
    }

    @Override
    public int hashCode() {
        IntRange range = this.hurfCharRange;
        // Each field folds in as result * 31 + hash in the order range, hijaiyIndex, originalText,
        // otherOptionsText, matching the fields equals checks.
        int result = (((range != null ? range.hashCode() : 0) * 31 + this.hijaiyIndex) * 31);
        String text = this.originalText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Set options = this.otherOptionsText;
        return result + (options != null ? options.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Question) {
                Question problem = (Question) obj;
                // All four fields must match; the set comparison ignores option order.
                if (Intrinsics.areEqual(this.hurfCharRange, problem.hurfCharRange) && this.hijaiyIndex == problem.hijaiyIndex && Intrinsics.areEqual(this.originalText, problem.originalText) && Intrinsics.areEqual(this.otherOptionsText, problem.otherOptionsText)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The range, text and option set must be non-null; hijaiyIndex has no range check.
     */
    public Question(IntRange hurfCharRange, int hijaiyIndex, String originalText, Set<String> otherOptionsText) {
        Intrinsics.checkNotNullParameter(hurfCharRange, "hurfCharRange");
        Intrinsics.checkNotNullParameter(originalText, "originalText");
        Intrinsics.checkNotNullParameter(otherOptionsText, "otherOptionsText");
        this.hurfCharRange = hurfCharRange;
        this.hijaiyIndex = hijaiyIndex;
        this.originalText = originalText;
        this.otherOptionsText = otherOptionsText;
    }

    public final IntRange hurfCharRange;
    public final int hijaiyIndex;
    public final String originalText;
    public final Set<String> otherOptionsText;
}
