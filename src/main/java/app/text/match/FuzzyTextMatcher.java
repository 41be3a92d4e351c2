/*
 * Fuzzy text match: lowercases both strings in the default locale, measures their longest common
 * subsequence and accepts when that length exceeds 75% of the keyword length. The subsequence
 * table is built cell by cell into a two-row RingBuffer, and valueAt reads earlier cells, treating
 * out-of-range or unstored cells as 0.
 */
package app.text.match;

import app.collection.ring.RingBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class FuzzyTextMatcher implements TextMatcher {
    @Override
    public boolean matches(String input, String keyword) {
        int matchScore = lengthOfLongestSubsequence(
                toCharList(input.toLowerCase(Locale.getDefault())),
                toCharList(keyword.toLowerCase(Locale.getDefault())));
        // For example, keyword "hello" and input "helo" give 4/5 = 0.8, a match, while "hel" gives
        // 0.6, no match; an empty keyword gives 0/0 = NaN, which never compares greater.
        return (float) matchScore / keyword.length() > 0.75;
    }

    private static List<Character> toCharList(String text) {
        List<Character> chars = new ArrayList<>(text.length());
        for (int i = 0; i < text.length(); i++) {
            chars.add(text.charAt(i));
        }
        return chars;
    }

    /**
     * Length of the longest common subsequence, keeping only the last two rows of the table.
     */
    private static int lengthOfLongestSubsequence(List<Character> firstSequence, List<Character> secondSequence) {
        // An empty sequence shares nothing, so the result is 0 without building a table.
        if (firstSequence.isEmpty() || secondSequence.isEmpty()) {
            return 0;
        }

        RingBuffer<Integer> rows = new RingBuffer<>(firstSequence.size(), 2);
        for (int index2 = 0; index2 < secondSequence.size(); index2++) {
            for (int index1 = 0; index1 < firstSequence.size(); index1++) {
                int length;
                if (Objects.equals(firstSequence.get(index1), secondSequence.get(index2))) {
                    // Equal characters extend the diagonal cell by one; otherwise the cell takes
                    // the larger of its two neighbours.
                    length = valueAt(rows, index1 - 1, index2 - 1) + 1;
                } else {
                    int firstSequenceValue = valueAt(rows, index1 - 1, index2);
                    int secondSequenceValue = valueAt(rows, index1, index2 - 1);
                    length = Math.max(firstSequenceValue, secondSequenceValue);
                }
                rows.add(length);
            }
        }
        // The last cell of the last row holds the length for the full sequences.
        return valueAt(rows, firstSequence.size() - 1, secondSequence.size() - 1);
    }

    // Cells outside the table or not stored count as 0.
    private static int valueAt(RingBuffer<Integer> rows, int index1, int index2) {
        Integer value = index1 >= 0 && index2 >= 0 ? rows.getEntry(index1, index2) : null;
        return value != null ? value : 0;
    }
}
