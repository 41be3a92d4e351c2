/*
 * Builds each data-layer object on demand from the Application, a RetrofitProvider and a
 * DataModule. No result is cached: every call constructs new repository objects. Each step checks
 * that the module is present and passes each produced value through Dagger Preconditions, which
 * throws on null. fennoriaManager and surahRepository both build the full surah chain through
 * createSurahRepository, which needs a fresh verse source, a surah list service, a JSON source and
 * the language string.
 */
package app.di.data;

import app.core.StringIds;
import android.app.Application;
import android.content.SharedPreferences;

import app.core.FennoriaRepositoryImpl;
import app.core.QuizRemoteDataSource;
import account.settings.UserSettingsApi;
import account.settings.UserSettingsRepository;
import account.settings.UserSettingsStore;
import app.data.CharacterSets;
import app.data.QuranPageGateway;
import app.data.QuranPageGatewayImpl;
import app.data.RecitationHistoryRepository;
import app.data.RecitationHistoryRepositoryImpl;
import app.data.SimilarHurfProvider;
import app.data.SurahRepository;
import app.data.SurahRepositoryImpl;
import app.data.WhatSurahRepository;
import app.data.WhatSurahRepositoryImpl;
import app.data.VerseRepository;
import app.data.AssetCharacterSets;
import app.data.QuranPageDataSource;
import app.data.SimilarHurfAssetSource;
import app.data.SurahListJsonSource;
import app.cache.LocalQuranDataSource;
import app.remote.ReciteApi;
import app.remote.SurahListApi;
import app.remote.WhatSurahApi;
import app.fennoria.data.LastReadStore;
import app.fennoria.data.QuizApi;
import app.fennoria.data.FennoriaGateway;
import app.fennoria.data.FennoriaRepository;
import app.network.api.RetrofitProvider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

// The module's provider bodies are inlined; a missing module fails as a call on it would.
public final class DataComponentImpl implements DataComponent {
   /**
    * Only tested for null before each build step; none of its methods are called here.
    */
   public final DataModule module;
   /**
    * Asked for the Retrofit instance on every build that needs a remote service.
    */
   public final RetrofitProvider retrofitProvider;
   /**
    * Passed to data sources and repositories, and used for SharedPreferences files and the
    * language resource.
    */
   public final Application application;

   @Override
   public WhatSurahRepository whatSurahRepository() {
      // Retrofit is fetched and null-checked before the module check, so a null Retrofit fails
      // first.
      Retrofit retrofit = this.retrofitProvider.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      if (this.module == null) {
         throw null;
      }
      // Retrofit creates an implementation of the WhatSurahApi interface, which is then wrapped in
      // the repository.
      WhatSurahApi whatSurahService = retrofit.create(WhatSurahApi.class);
      Preconditions.checkNotNull(whatSurahService, "Cannot return null from a non-@Nullable @Provides method");
      WhatSurahRepositoryImpl whatSurahRepository = new WhatSurahRepositoryImpl(whatSurahService);
      Preconditions.checkNotNull(whatSurahRepository, "Cannot return null from a non-@Nullable @Provides method");
      return whatSurahRepository;
   }

   @Override
   public QuranPageGateway quranPageGateway() {
      if (this.module == null) {
         throw null;
      }
      // The page data source and the gateway built from it both receive the same application.
      QuranPageDataSource pageDataSource = new QuranPageDataSource(this.application);
      Preconditions.checkNotNull(pageDataSource, "Cannot return null from a non-@Nullable @Provides method");
      QuranPageGatewayImpl quranPageGateway = new QuranPageGatewayImpl(this.application, pageDataSource);
      Preconditions.checkNotNull(quranPageGateway, "Cannot return null from a non-@Nullable @Provides method");
      return quranPageGateway;
   }

   @Override
   public CharacterSets characterSets() {
      if (this.module == null) {
         throw null;
      }
      AssetCharacterSets characterSets = new AssetCharacterSets(this.application);
      Preconditions.checkNotNull(characterSets, "Cannot return null from a non-@Nullable @Provides method");
      return characterSets;
   }

   @Override
   public RecitationHistoryRepository reciteRepository() {
      Retrofit retrofit = this.retrofitProvider.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      if (this.module == null) {
         throw null;
      }
      ReciteApi reciteService = retrofit.create(ReciteApi.class);
      Preconditions.checkNotNull(reciteService, "Cannot return null from a non-@Nullable @Provides method");
      if (this.module == null) {
         throw null;
      }
      // Mode 0 is Context.MODE_PRIVATE. The name picks the file, so a different name would give
      // the repository a different preferences file.
      SharedPreferences reciteSharedPref = this.application.getSharedPreferences("Recite", 0);
      Preconditions.checkNotNull(reciteSharedPref, "Cannot return null from a non-@Nullable @Provides method");
      RecitationHistoryRepositoryImpl reciteRepository = new RecitationHistoryRepositoryImpl(reciteService, reciteSharedPref);
      Preconditions.checkNotNull(reciteRepository, "Cannot return null from a non-@Nullable @Provides method");
      return reciteRepository;
   }

   @Override
   public UserSettingsStore userSettingsRepository() {
      Retrofit retrofit = this.retrofitProvider.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      if (this.module == null) {
         throw null;
      }
      UserSettingsApi userSettingsService = retrofit.create(UserSettingsApi.class);
      Preconditions.checkNotNull(userSettingsService, "Cannot return null from a non-@Nullable @Provides method");
      if (this.module == null) {
         throw null;
      }
      // This is a separate private file from the "Recite" and "Fennoria" ones.
      SharedPreferences userSettingsSharedPref = this.application.getSharedPreferences("UserSettingsSharedPreference", 0);
      Preconditions.checkNotNull(userSettingsSharedPref, "Cannot return null from a non-@Nullable @Provides method");
      // Read through loadLanguage, so a null string from resources stops the build here.
      String language = this.loadLanguage();
      UserSettingsRepository userSettingsRepository = new UserSettingsRepository(userSettingsService, userSettingsSharedPref, language);
      Preconditions.checkNotNull(userSettingsRepository, "Cannot return null from a non-@Nullable @Provides method");
      return userSettingsRepository;
   }

   @Override
   public QuizRemoteDataSource fennoriaManager() {
      // The surah repository is built before Retrofit or the module are checked here, so a failure
      // in that chain appears before any quiz-service step.
      SurahRepositoryImpl surahRepository = this.createSurahRepository();
      Retrofit retrofit = this.retrofitProvider.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      if (this.module == null) {
         throw null;
      }
      QuizApi fennoriaService = retrofit.create(QuizApi.class);
      Preconditions.checkNotNull(fennoriaService, "Cannot return null from a non-@Nullable @Provides method");
      if (this.module == null) {
         throw null;
      }
      // A private preferences file named "Fennoria".
      SharedPreferences fennoriaSharedPref = this.application.getSharedPreferences("Fennoria", 0);
      Preconditions.checkNotNull(fennoriaSharedPref, "Cannot return null from a non-@Nullable @Provides method");
      if (this.module == null) {
         throw null;
      }
      // The same "Fennoria" preferences object is given both to LastReadStore and directly to the
      // repository.
      FennoriaRepositoryImpl fennoriaManager = new FennoriaRepositoryImpl(new LastReadStore(fennoriaSharedPref), surahRepository, fennoriaService, fennoriaSharedPref);
      Preconditions.checkNotNull(fennoriaManager, "Cannot return null from a non-@Nullable @Provides method");
      return fennoriaManager;
   }

   @Override
   public FennoriaRepository fennoriaRepository() {
      if (this.module == null) {
         throw null;
      }
      // Built with no arguments of its own; it uses the default Firestore instance.
      FennoriaGateway fennoriaRepository = new FennoriaGateway();
      Preconditions.checkNotNull(fennoriaRepository, "Cannot return null from a non-@Nullable @Provides method");
      return fennoriaRepository;
   }

   @Override
   public SimilarHurfProvider similarHurfProvider() {
      if (this.module == null) {
         throw null;
      }
      SimilarHurfAssetSource similarHurfProvider = new SimilarHurfAssetSource(this.application);
      Preconditions.checkNotNull(similarHurfProvider, "Cannot return null from a non-@Nullable @Provides method");
      return similarHurfProvider;
   }

   /**
    * Used by userSettingsRepository and createSurahRepository. It fails if the module is missing
    * or the resource lookup returns null.
    */
   public final String loadLanguage() {
      if (this.module == null) {
         throw null;
      }
      String language = this.application.getString(StringIds.language);
      Preconditions.checkNotNull(language, "Cannot return null from a non-@Nullable @Provides method");
      return language;
   }

   /**
    * Builds in a fixed order: verse source, Retrofit, surah list service, JSON source, language,
    * then the repository. The first failing step ends the build.
    */
   public final SurahRepositoryImpl createSurahRepository() {
      LocalQuranDataSource verseGateway = this.createVerseGateway();
      Retrofit retrofit = this.retrofitProvider.getRetrofit();
      Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      if (this.module == null) {
         throw null;
      }
      SurahListApi surahListService = retrofit.create(SurahListApi.class);
      Preconditions.checkNotNull(surahListService, "Cannot return null from a non-@Nullable @Provides method");
      if (this.module == null) {
         throw null;
      }
      // The JSON source and the repository are each given the application.
      SurahListJsonSource jsonService = new SurahListJsonSource(this.application);
      Preconditions.checkNotNull(jsonService, "Cannot return null from a non-@Nullable @Provides method");
      String language = this.loadLanguage();
      if (this.module == null) {
         throw null;
      }
      SurahRepositoryImpl surahRepository = new SurahRepositoryImpl(this.application, verseGateway, surahListService, jsonService, language);
      Preconditions.checkNotNull(surahRepository, "Cannot return null from a non-@Nullable @Provides method");
      return surahRepository;
   }

   /**
    * Every call returns a new LocalQuranDataSource. verseGateway returns one directly, and
    * createSurahRepository puts one inside each surah repository.
    */
   public final LocalQuranDataSource createVerseGateway() {
      if (this.module == null) {
         throw null;
      }
      LocalQuranDataSource verseGateway = new LocalQuranDataSource(this.application, null, 2);
      Preconditions.checkNotNull(verseGateway, "Cannot return null from a non-@Nullable @Provides method");
      return verseGateway;
   }

   @Override
   public VerseRepository verseGateway() {
      // Returns a new data source each time, typed as VerseRepository.
      return this.createVerseGateway();
   }

   /**
    * Each call builds a new repository through the full chain, including a new verse source.
    */
   @Override
   public SurahRepository surahRepository() {
      return this.createSurahRepository();
   }

   /**
    * Arguments are stored without checks; a null one only shows up when a method that uses it
    * runs.
    */
   public DataComponentImpl(DataModule module, RetrofitProvider retrofitProvider, Application application) {
      this.application = application;
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }
}
