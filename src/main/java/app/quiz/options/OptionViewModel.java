/*
 * Data for one answer option: its text, which must be non-null, and an optional background color,
 * where null leaves the button untinted. Equality and hashing cover both fields.
 */
package app.quiz.options;

import kotlin.jvm.internal.Intrinsics;

public final class OptionViewModel {
    public final String text;
    public Integer backgroundColor;

    public OptionViewModel(String text, Integer backgroundColor) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String toString() {
        return "OptionViewModel("
            + "text=" + text + ", "
            + "backgroundColor=" + backgroundColor
            + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof OptionViewModel) {
            final OptionViewModel that = (OptionViewModel) other;
            return Intrinsics.areEqual(text, that.text)
                && Intrinsics.areEqual(backgroundColor, that.backgroundColor);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For text "a" (hash 97) and no color, the result is 97 * 31 + 0 = 3007. The color is
        // mutable, so the hash changes once the color is set.
        int result = text == null ? 0 : text.hashCode();
        result = result * 31;
        result = result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
        return result;
    }
}
