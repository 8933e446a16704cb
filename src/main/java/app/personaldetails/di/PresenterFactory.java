/*
 * Dagger factory producing a FragmentNavigationHandler: get takes a PersonalDetailsFragment from
 * its provider and hands it to the module's provideFragmentNavigationHandler.
 */
package app.personaldetails.di;

import bbm.personaldetails.presentation.PersonalDetailsFragment;

import app.navigation3.FragmentNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory {
    private final PersonalDetailsModule component;
    private final javax.inject.Provider provider;

    /**
     * The module and provider are stored as given, with no null checks.
     */
    public PresenterFactory(PersonalDetailsModule module, javax.inject.Provider provider) {
        this.component = module;
        this.provider = provider;
    }

    public static PresenterFactory create(PersonalDetailsModule module, javax.inject.Provider provider) {
        return new PresenterFactory(module, provider);
    }

    @Override
    public FragmentNavigationHandler get() {
        // Casts the raw provider's value; a result that is not a PersonalDetailsFragment throws
        // ClassCastException.
        return providePresenter(this.component, (PersonalDetailsFragment) this.provider.get());
    }

    public static FragmentNavigationHandler providePresenter(PersonalDetailsModule module, PersonalDetailsFragment fragment) {
        // Usable without an instance; a null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideFragmentNavigationHandler(fragment));
    }
}
