/*
 * Turns the module's provideMainToolbarSetter method into a Dagger Factory. Unlike the sibling
 * factories that take the splash fragment, its provider yields a ToolbarSetForwarder. get() casts
 * that value and passes it to the module to obtain a MainToolbarSet.
 */
package providers3;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseViewFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider toolbarSetForwarderProvider;

    public BrowseViewFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.toolbarSetForwarderProvider = provider2;
    }

    public static BrowseViewFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new BrowseViewFactory(splashScreenModule, provider2);
    }

    /**
     * A null result from the module fails here with a NullPointerException from
     * checkNotNullFromProvides rather than being passed on to the caller.
     */
    public static MainToolbarSet proxyProvideMainToolbarSetter(SplashScreenModule splashScreenModule, ToolbarSetForwarder toolbarSetForwarder) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideMainToolbarSetter(toolbarSetForwarder));
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public MainToolbarSet get() {
        return proxyProvideMainToolbarSetter(this.moduleProvider, (ToolbarSetForwarder) this.toolbarSetForwarderProvider.get());
    }
}
