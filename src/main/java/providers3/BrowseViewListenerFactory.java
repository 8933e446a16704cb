/*
 * Produces the nested MainToolbarSet.ToolbarCallback2 by calling the module's
 * provideToolbarCallback with a SplashFragment2. The fragment provider is queried on every get(),
 * while the module is one fixed instance captured at construction.
 */
package providers3;

import bbm.browse.view.MainToolbarSet;
import bbm.fendemex.splashscreen.view.SplashFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseViewListenerFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider splashFragmentProvider;

    public BrowseViewListenerFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.splashFragmentProvider = provider2;
    }

    public static BrowseViewListenerFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new BrowseViewListenerFactory(splashScreenModule, provider2);
    }

    /**
     * Static route shared by get() and direct callers; checkNotNullFromProvides turns a null
     * module result into a NullPointerException.
     */
    public static MainToolbarSet.ToolbarCallback2 proxyProvideToolbarCallback(SplashScreenModule splashScreenModule, SplashFragment2 splashFragment) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideToolbarCallback(splashFragment));
    }

    /**
     * The provider's result is cast to SplashFragment2, so a binding of another type fails here
     * with ClassCastException.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public MainToolbarSet.ToolbarCallback2 get() {
        return proxyProvideToolbarCallback(this.moduleProvider, (SplashFragment2) this.splashFragmentProvider.get());
    }
}
