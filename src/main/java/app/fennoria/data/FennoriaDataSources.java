/*
 * Bundles the verse, surah and character-set repositories into one holder so they can be passed
 * together; the constructor rejects a null for any of the three before storing each in its public
 * final field.
 */
package app.fennoria.data;

import app.data.CharacterSets;
import app.data.SurahRepository;
import app.data.VerseRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FennoriaDataSources {

    public final VerseRepository verseGateway;
    public final SurahRepository surahRepository;
    public final CharacterSets hijaiyGateway;

    public FennoriaDataSources(VerseRepository verseGateway, SurahRepository surahRepository, CharacterSets hijaiyGateway) {
        Intrinsics.checkNotNullParameter(verseGateway, "verseGateway");
        Intrinsics.checkNotNullParameter(surahRepository, "surahRepository");
        Intrinsics.checkNotNullParameter(hijaiyGateway, "hijaiyGateway");
        this.verseGateway = verseGateway;
        this.surahRepository = surahRepository;
        this.hijaiyGateway = hijaiyGateway;
    }
}
