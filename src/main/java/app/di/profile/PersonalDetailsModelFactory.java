/*
 * Dagger Factory for CustomerView. get() takes the EditPersonalDetailsFragment from its provider
 * and returns what PersonalDetailsModule.provideDetailsView makes of it. The static
 * providePersonalDetailsModel carries that call, so it can be used without a factory instance.
 */
package app.di.profile;

import bbm.editpersonaldetails.view.EditPersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.res.CustomerView;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalDetailsModelFactory implements Factory<CustomerView> {
  private final PersonalDetailsModule module;

  private final Provider<EditPersonalDetailsFragment> viewProvider;

  public PersonalDetailsModelFactory(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static PersonalDetailsModelFactory create(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    return new PersonalDetailsModelFactory(module, viewProvider);
  }

  public static CustomerView providePersonalDetailsModel(PersonalDetailsModule instance,
      EditPersonalDetailsFragment viewImpl) {
    // Throws NullPointerException if the module method returns null, which keeps every
    // CustomerView injection non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsView(viewImpl));
  }

  @Override
  public CustomerView get() {
    return providePersonalDetailsModel(module, viewProvider.get());
  }
}
