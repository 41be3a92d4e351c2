/*
 * Page-level lookups between verses, pages, juz and surahs, plus removal of stored page images.
 * Page, juz and surah numbers start at 1.
 */
package app.data;

import app.model.SurahMetaData;
import app.model.VerseMetaData;
import app.model.VerseMetaDataRange;

public interface QuranPageGateway {
    int getPageOfVerse(VerseMetaData verseMetaData);

    int getJuzOfPage(int pageNumber);

    void clearPageImages();

    VerseMetaDataRange getVerseRangeOfPage(int pageNumber);

    int getSurahStartPage(SurahMetaData surahMetaData);

    int getJuzStartPage(int juzNumber);
}
