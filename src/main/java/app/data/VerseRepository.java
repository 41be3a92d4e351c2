package app.data;

import app.model.Verse;
import app.model.VerseMetaData;

import java.util.List;

public interface VerseRepository {
    public Verse getWordPosition(VerseMetaData verseMetaData);
    public List<Verse> getWordsOnPage(int i);
}
