/*
 * Looks up a single verse by its metadata, or every verse of one surah.
 */
package app.data;

import app.model.Verse;
import app.model.VerseMetaData;

import java.util.List;

public interface VerseRepository {
    public Verse getVerse(VerseMetaData verseMetaData);
    public List<Verse> getVersesOfSurah(int surahNumber);
}
