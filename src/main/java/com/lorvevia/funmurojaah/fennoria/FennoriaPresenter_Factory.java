/*
 * Turns seven dependency providers into FennoriaPresenter instances. create() and the constructor
 * only store the providers. get() takes one value from each provider in parameter order and hands
 * them to newInstance(), which is the one place that calls the presenter constructor.
 * newInstance() can also be called on its own with values already built, which bypasses the
 * providers.
 */
package com.lorvevia.funmurojaah.fennoria;

import app.data.QuranPageGateway;
import app.data.SurahRepository;

import app.fennoria.data.FennoriaRepository;

import account.settings.UserSettingsStore;

import app.text.match.TextMatcher;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FennoriaPresenter from seven provided dependencies. Each get() asks every provider again
 * and calls the constructor, so every call returns a new presenter.
 */
public final class FennoriaPresenter_Factory implements Factory<FennoriaPresenter> {
  /**
   * The providers themselves are kept, not their values, so no dependency is fetched when the
   * factory is built, only when get() runs.
   */
  public final Provider<SurahRepository> surahRepositoryProvider;

  public final Provider<FennoriaRepository> fennoriaGatewayProvider;

  public final Provider<QuranPageGateway> quranPageRepositoryProvider;

  public final Provider<UserSettingsStore> userSettingsRepositoryProvider;

  public final Provider<TextMatcher> searchAlgorithmProvider;

  public final Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider;

  /**
   * The language arrives as a plain String, and get() passes whatever this provider returns to the
   * presenter with no check on its value.
   */
  public final Provider<String> languageProvider;

  public FennoriaPresenter_Factory(
      Provider<SurahRepository> surahRepositoryProvider,
      Provider<FennoriaRepository> fennoriaGatewayProvider,
      Provider<QuranPageGateway> quranPageRepositoryProvider,
      Provider<UserSettingsStore> userSettingsRepositoryProvider,
      Provider<TextMatcher> searchAlgorithmProvider,
      Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider,
      Provider<String> languageProvider) {
    // Only assigns the fields. None of the providers' get() methods runs here, so constructing the
    // factory creates no dependency.
    this.surahRepositoryProvider = surahRepositoryProvider;
    this.fennoriaGatewayProvider = fennoriaGatewayProvider;
    this.quranPageRepositoryProvider = quranPageRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.searchAlgorithmProvider = searchAlgorithmProvider;
    this.lifecycleCoroutineScopeProvider = lifecycleCoroutineScopeProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public FennoriaPresenter get() {
    // The providers are called in constructor parameter order. If one of them throws, the ones
    // after it are never asked and no presenter is built.
    return newInstance(
        surahRepositoryProvider.get(),
        fennoriaGatewayProvider.get(),
        quranPageRepositoryProvider.get(),
        userSettingsRepositoryProvider.get(),
        searchAlgorithmProvider.get(),
        lifecycleCoroutineScopeProvider.get(),
        languageProvider.get());
  }

  /**
   * Takes the same parameters as the constructor and adds no checks. A null provider is accepted
   * here and fails only when get() calls it, with a NullPointerException.
   */
  public static FennoriaPresenter_Factory create(
      Provider<SurahRepository> surahRepositoryProvider,
      Provider<FennoriaRepository> fennoriaGatewayProvider,
      Provider<QuranPageGateway> quranPageRepositoryProvider,
      Provider<UserSettingsStore> userSettingsRepositoryProvider,
      Provider<TextMatcher> searchAlgorithmProvider,
      Provider<LifecycleCoroutineScope> lifecycleCoroutineScopeProvider,
      Provider<String> languageProvider) {
    return new FennoriaPresenter_Factory(
        surahRepositoryProvider,
        fennoriaGatewayProvider,
        quranPageRepositoryProvider,
        userSettingsRepositoryProvider,
        searchAlgorithmProvider,
        lifecycleCoroutineScopeProvider,
        languageProvider);
  }

  /**
   * Argument order must match the FennoriaPresenter constructor. Swapping two distinct types fails
   * to compile. An extra String parameter, though, would compile and accept the language value
   * silently.
   */
  public static FennoriaPresenter newInstance(
      SurahRepository surahRepository,
      FennoriaRepository fennoriaGateway,
      QuranPageGateway quranPageRepository,
      UserSettingsStore userSettingsRepository,
      TextMatcher searchAlgorithm,
      LifecycleCoroutineScope lifecycleCoroutineScope,
      String language) {
    // No provider is involved on this path, so code that already holds the seven values can build
    // a presenter without any factory instance.
    return new FennoriaPresenter(
        surahRepository,
        fennoriaGateway,
        quranPageRepository,
        userSettingsRepository,
        searchAlgorithm,
        lifecycleCoroutineScope,
        language);
  }
}
