/*
 * Value object for one list row: surah metadata plus a complete count and a current verse, with
 * equality, hash code and text form over all three.
 */
package com.lorvevia.funmurojaah.fennoria;

import app.model.SurahMetaData;
import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class MainItemData {

    public final SurahMetaData surahMetaData;
    public final int completeFennoriaCount;
    public final int currentVerse;

    public MainItemData(SurahMetaData surahMetaData, int completeFennoriaCount, int currentVerse) {
        // The metadata must be non-null, while the two ints accept any value, including zero and
        // negatives.
        Intrinsics.checkNotNullParameter(surahMetaData, "surahMetaData");
        this.surahMetaData = surahMetaData;
        this.completeFennoriaCount = completeFennoriaCount;
        this.currentVerse = currentVerse;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MainItemData) {
                MainItemData mainItemData = (MainItemData) obj;
                // The ints are compared directly and the metadata with areEqual, so it uses
                // SurahMetaData's own equals.
                if (Intrinsics.areEqual(this.surahMetaData, mainItemData.surahMetaData) && this.completeFennoriaCount == mainItemData.completeFennoriaCount && this.currentVerse == mainItemData.currentVerse) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SurahMetaData surahMetaData = this.surahMetaData;
        // Hash is (h*31 + count)*31 + verse; for example, metadata hash 1, count 2 and verse 5
        // give (31+2)*31+5 = 1028.
        return ((((surahMetaData != null ? surahMetaData.hashCode() : 0) * 31) + this.completeFennoriaCount) * 31) + this.currentVerse;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("MainItemData(surahMetaData=");
        builder.append(this.surahMetaData);
        builder.append(", completeFennoriaCount=");
        builder.append(this.completeFennoriaCount);
        builder.append(", currentVerse=");
        return Strings.appendIntAndString(builder, this.currentVerse, ")");
    }
}
