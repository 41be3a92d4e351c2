/*
 * Pairs a surah's metadata with a page number. The metadata must be non-null, while the page
 * number is stored without checks.
 */
package app.recite.list;

import app.model.SurahMetaData;
import kotlin.jvm.internal.Intrinsics;

public final class SurahPagePosition {
    public final SurahMetaData surahMetaData;
    public final int pageNumber;

    public SurahPagePosition(SurahMetaData metaData, int pageNumber) {
        Intrinsics.checkNotNullParameter(metaData, "surahMetaData");
        this.surahMetaData = metaData;
        this.pageNumber = pageNumber;
    }
}
