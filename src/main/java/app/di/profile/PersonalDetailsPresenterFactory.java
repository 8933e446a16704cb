/*
 * Binds AddressView to whatever PersonalDetailsModule.provideDetailsPresenter returns for the
 * EditPersonalDetailsPresenter taken from its provider. Most factories in this package take the
 * fragment, but this one takes the presenter. get() fetches it on each call and delegates to the
 * static providePersonalDetailsPresenter.
 */
package app.di.profile;

import bbm.editpersonaldetails.presenter.EditPersonalDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.res.AddressView;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalDetailsPresenterFactory implements Factory<AddressView> {
  private final PersonalDetailsModule module;

  private final Provider<EditPersonalDetailsPresenter> presenterProvider;

  public PersonalDetailsPresenterFactory(PersonalDetailsModule module,
      Provider<EditPersonalDetailsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PersonalDetailsPresenterFactory create(PersonalDetailsModule module,
      Provider<EditPersonalDetailsPresenter> presenterProvider) {
    return new PersonalDetailsPresenterFactory(module, presenterProvider);
  }

  public static AddressView providePersonalDetailsPresenter(PersonalDetailsModule instance,
      EditPersonalDetailsPresenter presenter) {
    // Throws NullPointerException here when the module returns null, so no AddressView consumer
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsPresenter(presenter));
  }

  @Override
  public AddressView get() {
    return providePersonalDetailsPresenter(module, presenterProvider.get());
  }
}
