/*
 * Immutable value pairing an integer range with a color, such as one colored span of a string.
 * Equality and hashing combine both fields.
 */
package app.support;

import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class StringColorData {
    public final IntRange range;
    public final int color;

    public StringColorData(IntRange range, int color) {
        Intrinsics.checkNotNullParameter(range, "range");
        this.range = range;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits; otherwise two instances are equal only when their ranges
        // compare equal by value and their colors match.
        if (this != other) {
            if (other instanceof StringColorData) {
                StringColorData that = (StringColorData) other;
                if (Intrinsics.areEqual(range, that.range) && color == that.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        IntRange range = this.range;
        // Hash is range hash times 31 plus color; a range hashing to 2 with color 5 gives 67.
        return (range != null ? range.hashCode() : 0) * 31 + color;
    }

    @Override
    public String toString() {
        return Strings.appendIntAndString(Strings.newBuilder("StringColorData(range=").append(range).append(", color="), color, ")");
    }
}
