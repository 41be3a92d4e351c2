/*
 * Immutable value holding a surah's number, verse count and makki flag, with equals, hashCode and
 * toString all based on those three fields.
 */
package app.surah.model;

public final class SurahStaticData {
    public final int number;
    public final int numberOfVerses;
    public final boolean makki;

    public SurahStaticData(int number, int numberOfVerses, boolean makki) {
        this.number = number;
        this.numberOfVerses = numberOfVerses;
        this.makki = makki;
    }

    public String toString() {
        return "SurahStaticDataModel(number=" + this.number + ", numberOfVerses=" + this.numberOfVerses + ", makki=" + this.makki + ")";
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SurahStaticData) {
                SurahStaticData surahStaticDataModel = (SurahStaticData) o;
                if (this.number == surahStaticDataModel.number && this.numberOfVerses == surahStaticDataModel.numberOfVerses && this.makki == surahStaticDataModel.makki) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: number 2, numberOfVerses 286, makki false gives (2*31 + 286) * 31 = 10788, plus
        // 0 for the flag, so 10788.
        int result = (this.number * 31 + this.numberOfVerses) * 31;
        return result + (this.makki ? 1 : 0);
    }
}
