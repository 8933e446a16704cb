package app.personaldetails.di;

import bbm.browse.view.MainToolbarSet;
import bbm.personaldetails.presentation.PersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewBuilderFactory implements Factory {
    private final PersonalDetailsModule component;
    private final inject.Provider2 provider;

    public ViewBuilderFactory(PersonalDetailsModule module, inject.Provider2 provider) {
        this.component = module;
        this.provider = provider;
    }

    public static ViewBuilderFactory create(PersonalDetailsModule module, inject.Provider2 provider) {
        return new ViewBuilderFactory(module, provider);
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // The cast assumes the provider yields a PersonalDetailsFragment. Any other type fails
        // here with ClassCastException on every get().
        return provideViewBuilder(this.component, (PersonalDetailsFragment) this.provider.get());
    }

    /**
     * If the module returns null, this throws NullPointerException, so callers never receive a
     * null callback.
     */
    public static MainToolbarSet.ToolbarCallback2 provideViewBuilder(PersonalDetailsModule module, PersonalDetailsFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideMainToolbarCallback(fragment));
    }
}
