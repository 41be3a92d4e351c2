/*
 * Identifies a verse by surah and ayah number and orders verses by surah first, then by ayah
 * within the same surah. Equality and hash use the same two fields, so compareTo returns zero
 * exactly when equals is true.
 */
package app.model;

import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class VerseMetaData implements Comparable<VerseMetaData> {
    public final int ayahNumber;
    public final int surahNumber;

    public VerseMetaData(int surahNumber, int ayahNumber) {
        this.surahNumber = surahNumber;
        this.ayahNumber = ayahNumber;
    }

    @Override
    public int compareTo(VerseMetaData metaData) {
        Intrinsics.checkNotNullParameter(metaData, "other");
        int surah = this.surahNumber;
        int otherSurah = metaData.surahNumber;
        // Compares by subtraction. Surah 2 ayah 5 against surah 2 ayah 9 gives -4, and against
        // surah 3 ayah 1 gives -1. This relies on the numbers being small enough that the
        // difference fits in an int.
        return surah != otherSurah ? surah - otherSurah : this.ayahNumber - metaData.ayahNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VerseMetaData) {
                VerseMetaData verseMetaData = (VerseMetaData) obj;
                if (this.surahNumber == verseMetaData.surahNumber) {
                    if (this.ayahNumber == verseMetaData.ayahNumber) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: surah 2 ayah 5 hashes to 2 * 31 + 5 = 67.
        return this.surahNumber * 31 + this.ayahNumber;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("VerseMetaData(surahNumber=");
        builder.append(this.surahNumber);
        builder.append(", ayahNumber=");
        return Strings.appendIntAndString(builder, this.ayahNumber, ")");
    }
}
