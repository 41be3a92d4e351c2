/*
 * Holds a start and an end verse position as a pair, with value equality, hash and string built
 * from both ends. No order between start and end is checked, so the pair may be reversed, or may
 * cover one verse when both ends are equal.
 */
package app.model;

import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class VerseMetaDataRange {
    public final VerseMetaData end;
    public final VerseMetaData start;

    /**
     * Both ends must be non-null and are stored as given.
     */
    public VerseMetaDataRange(VerseMetaData start, VerseMetaData end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerseMetaDataRange) {
                VerseMetaDataRange verseMetaDataRange = (VerseMetaDataRange) obj;
                if (!Intrinsics.areEqual(this.start, verseMetaDataRange.start) || !Intrinsics.areEqual(this.end, verseMetaDataRange.end)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        VerseMetaData startData = this.start;
        int endHash = 0;
        // The hash is the start hash times 31 plus the end hash. Example: start 1:1 (hash 32) and
        // end 1:7 (hash 38) give 32 * 31 + 38 = 1030.
        int hashCode = (startData != null ? startData.hashCode() : 0) * 31;
        VerseMetaData endData = this.end;
        if (endData != null) {
            endHash = endData.hashCode();
        }
        return hashCode + endHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("VerseMetaDataRange(start=");
        // Each end prints through VerseMetaData's toString, so the output nests as
        // VerseMetaDataRange(start=VerseMetaData(...), end=VerseMetaData(...)).
        builder.append(this.start);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(")");
        return builder.toString();
    }
}
