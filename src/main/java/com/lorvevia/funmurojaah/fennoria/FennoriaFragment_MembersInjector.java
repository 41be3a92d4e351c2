package com.lorvevia.funmurojaah.fennoria;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a FennoriaPresenter into the fragment's fennoriaPresenter field. Anything the fragment
 * does with the presenter must wait until injectMembers has run.
 */
public final class FennoriaFragment_MembersInjector implements MembersInjector<FennoriaFragment> {
  public final Provider<FennoriaPresenter> fennoriaPresenterProvider;

  public FennoriaFragment_MembersInjector(Provider<FennoriaPresenter> fennoriaPresenterProvider) {
    this.fennoriaPresenterProvider = fennoriaPresenterProvider;
  }

  public static MembersInjector<FennoriaFragment> create(Provider<FennoriaPresenter> fennoriaPresenterProvider) {
    return new FennoriaFragment_MembersInjector(fennoriaPresenterProvider);
  }

  @Override
  public void injectMembers(FennoriaFragment instance) {
    // Fetches from the provider on every call, so injecting twice can give the fragment a second
    // presenter instance. That depends on how the provider is scoped.
    injectFennoriaPresenter(instance, fennoriaPresenterProvider.get());
  }

  public static void injectFennoriaPresenter(
      FennoriaFragment instance, FennoriaPresenter fennoriaPresenter) {
    // Plain field write, so fennoriaPresenter must stay non-private and writable from this
    // package.
    instance.fennoriaPresenter = fennoriaPresenter;
  }
}
