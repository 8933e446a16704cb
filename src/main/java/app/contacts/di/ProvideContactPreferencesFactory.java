/*
 * Dagger factory for MainToolbarSet.ToolbarCallback2. Each get() fetches a
 * ContactPreferencesFragment from the provider, hands it to the module's provideToolbarCallback
 * and returns the result. The static create and providePreferences methods expose the same steps
 * without an instance.
 */
package app.contacts.di;

import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import com.zennonix.contactpreferences.presentation.ContactPreferencesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContactPreferencesFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final ContactPreferencesToolbarModule component;

  private final Provider provider;

  public ProvideContactPreferencesFactory(ContactPreferencesToolbarModule component,
      Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideContactPreferencesFactory create(ContactPreferencesToolbarModule component,
      Provider provider) {
    return new ProvideContactPreferencesFactory(component, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 providePreferences(
      ContactPreferencesToolbarModule component, ContactPreferencesFragment presentation) {
    // A null result from the module throws here rather than reaching the injected field.
    return Preconditions.checkNotNullFromProvides(component.provideToolbarCallback(presentation));
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // The raw provider's value is cast, so it must be a ContactPreferencesFragment.
    return providePreferences(this.component, (ContactPreferencesFragment)this.provider.get());
  }
}
