/*
 * Dagger factory that yields a BrowseActivityView from ActivityModule. Unlike the other factories
 * in this package, its input is a TogglePresenter rather than the scanning activity. The provision
 * is reached through get or through the static provideResultRouter.
 */
package app.barcode.di;

import app.browse.view.BrowseActivityView;
import app.settings2.TogglePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultRouterFactory implements Factory<BrowseActivityView> {
    private final ActivityModule module;

    private final javax.inject.Provider<TogglePresenter> presenterProvider;

    public ResultRouterFactory(ActivityModule module, javax.inject.Provider<TogglePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BrowseActivityView get() {
        // The presenter is obtained from its provider at call time and passed straight to the
        // static provision.
        return provideResultRouter(module, presenterProvider.get());
    }

    public static ResultRouterFactory create(ActivityModule module,
                                             javax.inject.Provider<TogglePresenter> presenterProvider) {
        return new ResultRouterFactory(module, presenterProvider);
    }

    public static BrowseActivityView provideResultRouter(ActivityModule instance,
                                                         TogglePresenter presenter) {
        // providePresenter's result is null-checked, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
    }
}
