/*
 * Dagger factory producing a MainToolbarSet.ToolbarCallback2. It passes the
 * PersonalDetailsFragment from its provider to the module's provideMainToolbarCallback.
 */
package app.personaldetails.di;

import bbm.browse.view.MainToolbarSet;
import bbm.personaldetails.presentation.PersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewBuilderFactory implements Factory {
    private final PersonalDetailsModule component;
    private final javax.inject.Provider provider;

    public ViewBuilderFactory(PersonalDetailsModule module, javax.inject.Provider provider) {
        this.component = module;
        this.provider = provider;
    }

    public static ViewBuilderFactory create(PersonalDetailsModule module, javax.inject.Provider provider) {
        return new ViewBuilderFactory(module, provider);
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // The provider is queried on every get call, and its value is cast to
        // PersonalDetailsFragment.
        return provideViewBuilder(this.component, (PersonalDetailsFragment) this.provider.get());
    }

    public static MainToolbarSet.ToolbarCallback2 provideViewBuilder(PersonalDetailsModule module, PersonalDetailsFragment fragment) {
        // checkNotNullFromProvides rejects a null result with NullPointerException; create and the
        // constructor do no checks of their own.
        return Preconditions.checkNotNullFromProvides(module.provideMainToolbarCallback(fragment));
    }
}
