/*
 * Adapts the module's provideSearchCallback method to a Dagger Factory that yields a
 * Destination.Origin. get() obtains a SplashFragment2 from the stored provider and hands it to the
 * same module object each time.
 */
package providers3;

import app.navigation3.Destination;

import bbm.fendemex.splashscreen.view.SplashFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerListenerFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider splashFragmentProvider;

    public BannerListenerFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.splashFragmentProvider = provider2;
    }

    public static BannerListenerFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new BannerListenerFactory(splashScreenModule, provider2);
    }

    /**
     * The module's return value passes through checkNotNullFromProvides, which throws
     * NullPointerException when the method returns null, so this method never returns null.
     */
    public static Destination.Origin proxyProvideSearchCallback(SplashScreenModule splashScreenModule, SplashFragment2 splashFragment) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideSearchCallback(splashFragment));
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public Destination.Origin get() {
        return proxyProvideSearchCallback(this.moduleProvider, (SplashFragment2) this.splashFragmentProvider.get());
    }
}
