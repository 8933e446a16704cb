/*
 * Dagger Factory that exposes the EditPersonalDetailsFragment as a RefreshCallback through
 * PersonalDetailsModule.provideDetailsCallbackView. get() obtains the fragment from its provider
 * on every call and delegates to the static providePersonalDetails, which components can also call
 * with a fragment they already hold.
 */
package app.di.profile;

import bbm.editpersonaldetails.view.EditPersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.callbacks.RefreshCallback;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalDetailsFactory implements Factory<RefreshCallback> {
  private final PersonalDetailsModule module;

  private final Provider<EditPersonalDetailsFragment> viewProvider;

  public PersonalDetailsFactory(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static PersonalDetailsFactory create(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    return new PersonalDetailsFactory(module, viewProvider);
  }

  public static RefreshCallback providePersonalDetails(PersonalDetailsModule instance,
      EditPersonalDetailsFragment view) {
    // Throws NullPointerException here if the module returns null, so a RefreshCallback binding
    // never resolves to null.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsCallbackView(view));
  }

  @Override
  public RefreshCallback get() {
    return providePersonalDetails(module, viewProvider.get());
  }
}
