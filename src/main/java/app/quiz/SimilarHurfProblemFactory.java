/*
 * Turns a verse into a quiz problem. The verse text is split into hurf units, and for each unit
 * whose base letter belongs to a cluster of similar letters, the options are the unit rewritten
 * with each other letter of that cluster. HurfUtil supplies the splitting, the base-letter mapping
 * and the letter sets; the cluster map decides which letters count as similar. Each question
 * records the unit's character range in the text, its position among all units, the original unit
 * and its options. Units without a cluster give no question but still advance the index and
 * offset.
 */
package app.quiz;

import app.model.Verse;
import app.text.HurfUtil;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import common.ValueList;

public final class SimilarHurfProblemFactory implements ProblemFactory {
    public final HurfUtil hurfUtil;
    public final ValueList<String> similarHurfCluster;

    @Override
    public Problem createProblem(Verse verse) {
        Intrinsics.checkNotNullParameter(verse, "verse");
        ArrayList<Question> questions = new ArrayList<>();
        int index = 0;
        int offset = 0;
        // index counts every unit, including those without a question, and offset is the character
        // position where the current unit starts, so stored positions refer to the full unit list
        // and text.
        for (String hurf : this.hurfUtil.splitVerse(verse.arabicText)) {
            int nextIndex = index + 1;
            // This stops the unit index from wrapping past the largest int.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            char baseHurf = this.hurfUtil.baseHurf(hurf);
            Set<Character> replacements = null;
            if (this.hurfUtil.hijaiyCharSet.contains(baseHurf)) {
                // The bare base letter is tried as the key first; a key of letter plus harakah is
                // tried only when no bare-letter entry exists.
                Set<String> similarHurfs = (Set<String>) this.similarHurfCluster.clusterMap.get(String.valueOf(baseHurf));
                if (similarHurfs == null) {
                    // fall back to the letter combined with its first primary harakah
                    Character harakah = null;
                    for (int i = 0; i < hurf.length(); i++) {
                        char charAt = hurf.charAt(i);
                        // The first primary harakah in the unit is mapped through baseCharMap when
                        // it has an entry there, and is used as-is otherwise, to form the second
                        // lookup key.
                        if (this.hurfUtil.primaryHarakahSet.contains(charAt)) {
                            Character mapped = this.hurfUtil.baseCharMap.get(charAt);
                            harakah = mapped != null ? mapped : charAt;
                            break;
                        }
                    }
                    if (harakah != null) {
                        similarHurfs = (Set<String>) this.similarHurfCluster.clusterMap.get(String.valueOf(baseHurf) + harakah.charValue());
                    }
                }
                if (similarHurfs != null) {
                    // Only the first character of each cluster entry is used, and the unit's own
                    // base letter is dropped, so the options never repeat the original letter;
                    // duplicates collapse in the set.
                    ArrayList<Character> firstChars = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(similarHurfs, 10));
                    for (String similar : similarHurfs) {
                        firstChars.add(Character.valueOf(similar.charAt(0)));
                    }
                    ArrayList<Character> otherChars = new ArrayList<>();
                    for (Character next : firstChars) {
                        if (next.charValue() != baseHurf) {
                            otherChars.add(next);
                        }
                    }
                    replacements = CollectionsKt.toSet(otherChars);
                }
            }
            Set<String> options = null;
            if (replacements != null) {
                ArrayList<String> candidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(replacements, 10));
                for (Character replacement : replacements) {
                    // Each option keeps everything after the unit's first character, so the
                    // following marks stay and only the leading character is swapped.
                    candidates.add(String.valueOf(replacement.charValue()) + hurf.substring(1));
                }
                options = CollectionsKt.toSet(candidates);
            }
            // A cluster holding only the letter itself still gives a question, with an empty
            // option set, because only null skips the unit.
            if (options != null) {
                // The range runs from offset up to, but excluding, offset plus the unit length; a
                // three-character unit starting at 4 covers 4, 5 and 6.
                questions.add(new Question(RangesKt.until(offset, hurf.length() + offset), index, hurf, options));
            }
            offset += hurf.length();
            index = nextIndex;
        }
        return new Problem(verse, questions);
    }

    public SimilarHurfProblemFactory(ValueList<String> valueList, HurfUtil hurfUtil) {
        Intrinsics.checkNotNullParameter(valueList, "similarHurfCluster");
        Intrinsics.checkNotNullParameter(hurfUtil, "hurfUtil");
        this.similarHurfCluster = valueList;
        this.hurfUtil = hurfUtil;
    }
}
