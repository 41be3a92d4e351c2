/*
 * Produces ChooseSurahPresenter in the same pattern as the fennoria presenter factory, with three
 * providers instead of seven. get() draws a surah repository, a coroutine scope and a language
 * string in that order and passes them to newInstance(), which calls the constructor.
 */
package com.lorvevia.funmurojaah.fennoria.choose_surah;

import app.data.SurahRepository;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChooseSurahPresenter. It shares the surah repository, coroutine scope and language
 * bindings with the fennoria presenter factory.
 */
public final class ChooseSurahPresenter_Factory implements Factory<ChooseSurahPresenter> {
  public final Provider<SurahRepository> surahRepositoryProvider;

  public final Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider;

  public final Provider<String> languageProvider;

  public ChooseSurahPresenter_Factory(
      Provider<SurahRepository> surahRepositoryProvider,
      Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider,
      Provider<String> languageProvider) {
    // Only stores the providers, so no dependency is created until get() is called.
    this.surahRepositoryProvider = surahRepositoryProvider;
    this.lifecycleCoroutineScopeProvider = lifecycleCoroutineScopeProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public ChooseSurahPresenter get() {
    // Each call asks all three providers again and builds a fresh presenter. This factory keeps
    // nothing between calls.
    return newInstance(
        surahRepositoryProvider.get(),
        lifecycleCoroutineScopeProvider.get(),
        languageProvider.get());
  }

  public static ChooseSurahPresenter_Factory create(
      Provider<SurahRepository> surahRepositoryProvider,
      Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider,
      Provider<String> languageProvider) {
    return new ChooseSurahPresenter_Factory(
        surahRepositoryProvider, lifecycleCoroutineScopeProvider, languageProvider);
  }

  /**
   * Usable without a factory instance when the three values are already at hand. The argument
   * order must match the ChooseSurahPresenter constructor.
   */
  public static ChooseSurahPresenter newInstance(
      SurahRepository surahRepository, LifecycleCoroutineScope lifecycleCoroutineScope, String language) {
    return new ChooseSurahPresenter(surahRepository, lifecycleCoroutineScope, language);
  }
}
