/*
 * Calls the module's provideSplashScreenView with a SplashFragment2 to obtain a
 * StoreLocatorResolvableView. The fragment is fetched from the provider at every get(). The module
 * reference is fixed when the factory is built.
 */
package providers3;

import app.location.view.StoreLocatorResolvableView;

import bbm.fendemex.splashscreen.view.SplashFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanCallbackFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider splashFragmentProvider;

    public ScanCallbackFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.splashFragmentProvider = provider2;
    }

    public static ScanCallbackFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new ScanCallbackFactory(splashScreenModule, provider2);
    }

    /**
     * checkNotNullFromProvides makes a null module result fail with NullPointerException rather
     * than be injected.
     */
    public static StoreLocatorResolvableView proxyProvideSplashScreenView(SplashScreenModule splashScreenModule, SplashFragment2 splashFragment) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideSplashScreenView(splashFragment));
    }

    /**
     * Nothing is cached, so repeated calls repeat both the provider lookup and the module call.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public StoreLocatorResolvableView get() {
        return proxyProvideSplashScreenView(this.moduleProvider, (SplashFragment2) this.splashFragmentProvider.get());
    }
}
