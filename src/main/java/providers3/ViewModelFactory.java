/*
 * Obtains a FragmentNavigationHandler from the module's provideNavigationHandler, passing a
 * SplashFragment2 taken from the provider. The module is kept as a plain field rather than behind
 * a provider, so every call uses the same module instance.
 */
package providers3;

import app.navigation3.FragmentNavigationHandler;

import bbm.fendemex.splashscreen.view.SplashFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider splashFragmentProvider;

    public ViewModelFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.splashFragmentProvider = provider2;
    }

    public static ViewModelFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new ViewModelFactory(splashScreenModule, provider2);
    }

    /**
     * The result is checked by checkNotNullFromProvides, which throws NullPointerException if the
     * module returns null.
     */
    public static FragmentNavigationHandler proxyProvideNavigationHandler(SplashScreenModule splashScreenModule, SplashFragment2 splashFragment) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideNavigationHandler(splashFragment));
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public FragmentNavigationHandler get() {
        return proxyProvideNavigationHandler(this.moduleProvider, (SplashFragment2) this.splashFragmentProvider.get());
    }
}
