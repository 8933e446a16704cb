/*
 * Dagger factory that turns a PresenterFactory into a ViewModelFactory through the module's
 * provideViewModelFactory. It resolves the PresenterFactory from the provider each time get() is
 * called.
 */
package app.contacts.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewModelFactory implements Factory<ViewModelFactory> {
  private final ContactPreferencesToolbarModule component;

  private final Provider provider;

  public ProvideViewModelFactory(ContactPreferencesToolbarModule component, Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideViewModelFactory create(ContactPreferencesToolbarModule component,
      Provider provider) {
    return new ProvideViewModelFactory(component, provider);
  }

  public static ViewModelFactory provideViewModel(ContactPreferencesToolbarModule component,
      PresenterFactory presenterFactory) {
    // Throws when the module returns null, since the binding must not be null.
    return Preconditions.checkNotNullFromProvides(component.provideViewModelFactory(presenterFactory));
  }

  @Override
  public ViewModelFactory get() {
    // The provider must yield a PresenterFactory, such as the one PresenterFactoryImpl.wrap
    // builds.
    return provideViewModel(this.component, (PresenterFactory)this.provider.get());
  }
}
