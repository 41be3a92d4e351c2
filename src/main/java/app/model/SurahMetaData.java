/*
 * An immutable value record for one surah: its number, its name, a makki flag and its verse count.
 * Equality, hash and the readable string are all built from these four fields. Two instances are
 * equal exactly when every field matches, so the record works as a map key or set element.
 */
package app.model;

import app.text.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class SurahMetaData {
    public final boolean makki;
    public final int numberOfVerses;
    public final String surahName;
    public final int surahNumber;

    /**
     * Only surahName is rejected when null; the numbers are stored unchecked, so a zero or
     * negative surah number or verse count is accepted.
     */
    public SurahMetaData(int surahNumber, String surahName, boolean makki, int numberOfVerses) {
        Intrinsics.checkNotNullParameter(surahName, "surahName");
        this.surahNumber = surahNumber;
        this.surahName = surahName;
        this.makki = makki;
        this.numberOfVerses = numberOfVerses;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SurahMetaData) {
                SurahMetaData surahMetaData = (SurahMetaData) obj;
                if (!(this.surahNumber == surahMetaData.surahNumber) || !Intrinsics.areEqual(this.surahName, surahMetaData.surahName) || !(this.makki == surahMetaData.makki) || !(this.numberOfVerses == surahMetaData.numberOfVerses)) {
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
        // The four fields are combined with the multiplier 31, and makki adds 1 or 0. Example:
        // surah 1, not makki, 7 verses gives ((31 + h) * 31 + 0) * 31 + 7, where h is the name's
        // hash. Intermediate overflow simply wraps.
        int result = this.surahNumber * 31;
        String str = this.surahName;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        return (result + (this.makki ? 1 : 0)) * 31 + this.numberOfVerses;
    }

    @Override
    public String toString() {
        StringBuilder builder = Strings.newBuilder("SurahMetaData(surahNumber=");
        builder.append(this.surahNumber);
        builder.append(", surahName=");
        builder.append(this.surahName);
        builder.append(", makki=");
        builder.append(this.makki);
        builder.append(", numberOfVerses=");
        return Strings.appendIntAndString(builder, this.numberOfVerses, ")");
    }
}
