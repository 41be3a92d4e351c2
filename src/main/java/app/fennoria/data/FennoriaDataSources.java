package app.fennoria.data;

import app.data.CharacterSets;
import app.data.SurahRepository;
import app.data.WordRepository;

import l.z.c.o;

/**
 * Groups the word, surah and character-set sources so they can be passed together. Each must be
 * non-null when constructed.
 */
public final class FennoriaDataSources {

    public final WordRepository verseGateway;
    public final SurahRepository surahRepository;
    public final CharacterSets hijaiyGateway;

    public FennoriaDataSources(WordRepository verseGateway, SurahRepository surahRepository, CharacterSets hijaiyGateway) {
        o.e(verseGateway, "verseGateway");
        o.e(surahRepository, "surahRepository");
        o.e(hijaiyGateway, "hijaiyGateway");
        this.verseGateway = verseGateway;
        this.surahRepository = surahRepository;
        this.hijaiyGateway = hijaiyGateway;
    }
}
