/*
 * Supplies a PermissionHandler by calling the module's providePermissionRequester with a
 * SplashFragment2 from the stored provider. create and the constructor only record the module and
 * the provider; the fragment is resolved lazily inside get().
 */
package providers3;

import bbm.fendemex.splashscreen.view.SplashFragment2;

import com.velnerix.bbm.app.permission.PermissionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionManagerFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider splashFragmentProvider;

    public PermissionManagerFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.splashFragmentProvider = provider2;
    }

    public static PermissionManagerFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new PermissionManagerFactory(splashScreenModule, provider2);
    }

    /**
     * Passes the module's result through checkNotNullFromProvides, which throws
     * NullPointerException on null.
     */
    public static PermissionHandler proxyProvidePermissionRequester(SplashScreenModule splashScreenModule, SplashFragment2 splashFragment) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.providePermissionRequester(splashFragment));
    }

    /**
     * A provider bound to anything other than SplashFragment2 fails at this cast with
     * ClassCastException.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public PermissionHandler get() {
        return proxyProvidePermissionRequester(this.moduleProvider, (SplashFragment2) this.splashFragmentProvider.get());
    }
}
