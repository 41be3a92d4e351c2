package app.di.data;

import app.core.QuizRemoteDataSource;
import account.settings.UserSettingsStore;
import app.data.CharacterSets;
import app.data.QuranPageGateway;
import app.data.QuranTextSource;
import app.data.SimilarHurfProvider;
import app.data.SurahRepository;
import app.data.WhatSurahRepository;
import app.data.WordRepository;
import app.fennoria.data2.FennoriaRepository;

/**
 * Entry points for the app's repositories and gateways; several names differ from the types they
 * return, so go by the type.
 */
public interface DataComponent {
    public WhatSurahRepository whatSurahRepository();
    public QuranPageGateway quranPageGateway();
    public WordRepository verseGateway();
    public CharacterSets characterSets();
    public QuranTextSource reciteRepository();
    public SurahRepository surahRepository();
    public UserSettingsStore userSettingsRepository();
    public QuizRemoteDataSource fennoriaManager();
    public FennoriaRepository fennoriaRepository();
    public SimilarHurfProvider similarHurfProvider();
}
