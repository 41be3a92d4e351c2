/*
 * Sets the presenter field of a ChooseSurahDialog. injectMembers() takes one presenter from the
 * stored provider and passes it to injectPresenter(), which assigns the field directly. The
 * dialog's presenter stays unset until injectMembers() runs.
 */
package com.lorvevia.funmurojaah.fennoria.choose_surah;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSurahDialog_MembersInjector implements MembersInjector<ChooseSurahDialog> {
  public final Provider<ChooseSurahPresenter> presenterProvider;

  public ChooseSurahDialog_MembersInjector(Provider<ChooseSurahPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseSurahDialog> create(Provider<ChooseSurahPresenter> presenterProvider) {
    return new ChooseSurahDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseSurahDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChooseSurahDialog instance, ChooseSurahPresenter presenter) {
    instance.presenter = presenter;
  }
}
