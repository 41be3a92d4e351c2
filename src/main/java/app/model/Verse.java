/*
 * Pairs a verse's position metadata with its Arabic text, and equality, hash and string all use
 * both fields together. Equality delegates to VerseMetaData, so two verses match only when surah
 * number, ayah number and text all match.
 */
package app.model;

import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class Verse {
    public final String arabicText;
    public final VerseMetaData verseMetaData;

    /**
     * Both arguments must be non-null; the text is stored as given, so an empty string is
     * accepted.
     */
    public Verse(VerseMetaData verseMetaData, String arabicText) {
        Intrinsics.checkNotNullParameter(verseMetaData, "verseMetaData");
        Intrinsics.checkNotNullParameter(arabicText, "arabicText");
        this.verseMetaData = verseMetaData;
        this.arabicText = arabicText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Verse) {
                Verse verse = (Verse) obj;
                if (!Intrinsics.areEqual(this.verseMetaData, verse.verseMetaData) || !Intrinsics.areEqual(this.arabicText, verse.arabicText)) {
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
        VerseMetaData metaData = this.verseMetaData;
        int textHash = 0;
        // The result is the metadata hash times 31 plus the text hash. The null branches never
        // apply, because the constructor rejects null fields.
        int hashCode = (metaData != null ? metaData.hashCode() : 0) * 31;
        String str = this.arabicText;
        if (str != null) {
            textHash = str.hashCode();
        }
        return hashCode + textHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("Verse(verseMetaData=");
        builder.append(this.verseMetaData);
        builder.append(", arabicText=");
        return Strings.appendTwo(builder, this.arabicText, ")");
    }
}
