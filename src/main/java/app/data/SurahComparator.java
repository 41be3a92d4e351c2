/*
 * Orders SurahStaticData values by ascending number. Any other element type fails with
 * ClassCastException when compared.
 */
package app.data;

import app.surah.model.SurahStaticData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SurahComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((SurahStaticData) first).number, ((SurahStaticData) second).number);
    }
}
