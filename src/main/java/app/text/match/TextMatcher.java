/*
 * Contract for deciding whether an input string matches a keyword; FuzzyTextMatcher implements it.
 */
package app.text.match;

public interface TextMatcher {
    boolean matches(String input, String keyword);
}
