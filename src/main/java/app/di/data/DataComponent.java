/*
 * Lists the data-layer objects the app can request: sources and repositories for surahs, verses,
 * Quran pages, recitation history, user settings, quiz data and similar letters. Some method names
 * differ from their return types; for example, fennoriaManager returns a QuizRemoteDataSource.
 */
package app.di.data;

import app.core.QuizRemoteDataSource;
import account.settings.UserSettingsStore;
import app.data.CharacterSets;
import app.data.QuranPageGateway;
import app.data.RecitationHistoryRepository;
import app.data.SimilarHurfProvider;
import app.data.SurahRepository;
import app.data.WhatSurahRepository;
import app.data.VerseRepository;
import app.fennoria.data.FennoriaRepository;

public interface DataComponent {
    public WhatSurahRepository whatSurahRepository();
    public QuranPageGateway quranPageGateway();
    public VerseRepository verseGateway();
    public CharacterSets characterSets();
    public RecitationHistoryRepository reciteRepository();
    public SurahRepository surahRepository();
    public UserSettingsStore userSettingsRepository();
    public QuizRemoteDataSource fennoriaManager();
    public FennoriaRepository fennoriaRepository();
    public SimilarHurfProvider similarHurfProvider();
}
