/*
 * Dagger Factory that maps the EditPersonalDetailsFragment from its provider to an ErrorCallback
 * through PersonalDetailsModule.provideDetailsPresenterCallback. Each get() resolves the fragment
 * again and calls the static providePersonalDetailsProvider, which also serves callers that
 * already hold a fragment.
 */
package app.di.profile;

import bbm.editpersonaldetails.view.EditPersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.callbacks.ErrorCallback;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalDetailsProvider implements Factory<ErrorCallback> {
  private final PersonalDetailsModule module;

  private final Provider<EditPersonalDetailsFragment> viewProvider;

  public PersonalDetailsProvider(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static PersonalDetailsProvider create(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    return new PersonalDetailsProvider(module, viewProvider);
  }

  public static ErrorCallback providePersonalDetailsProvider(PersonalDetailsModule instance,
      EditPersonalDetailsFragment viewImpl) {
    // Fails with NullPointerException if the module method returns null, before the callback
    // reaches an injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsPresenterCallback(viewImpl));
  }

  @Override
  public ErrorCallback get() {
    return providePersonalDetailsProvider(module, viewProvider.get());
  }
}
