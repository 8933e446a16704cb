/*
 * Builds the FragmentNavigationHandler binding from the EditPersonalDetailsFragment supplied by
 * its provider, through PersonalDetailsModule.provideFragmentNavigationHandler. get() resolves the
 * fragment on each call and goes through the static providePersonalDetailsFeature, so direct
 * callers get the same null check as the factory.
 */
package app.di.profile;

import app.navigation3.FragmentNavigationHandler;

import bbm.editpersonaldetails.view.EditPersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalDetailsFeatureFactory implements Factory<FragmentNavigationHandler> {
  private final PersonalDetailsModule module;

  private final Provider<EditPersonalDetailsFragment> viewProvider;

  public PersonalDetailsFeatureFactory(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static PersonalDetailsFeatureFactory create(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    return new PersonalDetailsFeatureFactory(module, viewProvider);
  }

  public static FragmentNavigationHandler providePersonalDetailsFeature(PersonalDetailsModule instance,
      EditPersonalDetailsFragment fragment) {
    // A null return from the module shows up here as NullPointerException, at the point of
    // provision and not at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigationHandler(fragment));
  }

  @Override
  public FragmentNavigationHandler get() {
    return providePersonalDetailsFeature(module, viewProvider.get());
  }
}
