/*
 * Dagger factory that supplies a FragmentNavigationHandler built from the
 * ContactPreferencesFragment. get() resolves the fragment through the provider on every call, so
 * no handler is cached here, and delegates to the module's provideNavigationHandler.
 */
package app.contacts.di;

import app.navigation3.FragmentNavigationHandler;

import javax.inject.Provider;

import com.zennonix.contactpreferences.presentation.ContactPreferencesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactPreferencesModelFactory implements Factory<FragmentNavigationHandler> {
  private final ContactPreferencesToolbarModule component;

  private final Provider provider;

  public ProvideContactPreferencesModelFactory(ContactPreferencesToolbarModule component,
      Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideContactPreferencesModelFactory create(
      ContactPreferencesToolbarModule component, Provider provider) {
    return new ProvideContactPreferencesModelFactory(component, provider);
  }

  public static FragmentNavigationHandler provideContactPreferencesModel(
      ContactPreferencesToolbarModule component, ContactPreferencesFragment presentation) {
    // Preconditions rejects a null handler from the module with an exception instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(component.provideNavigationHandler(presentation));
  }

  @Override
  public FragmentNavigationHandler get() {
    // Each call asks the provider again, so any scoping comes from that provider.
    return provideContactPreferencesModel(this.component, (ContactPreferencesFragment)this.provider.get());
  }
}
