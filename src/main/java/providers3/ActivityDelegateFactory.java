/*
 * Exposes the module's dialog-builder method as a Dagger Factory. The module instance is held
 * directly, while the SplashFragment2 argument comes from a provider that is resolved on every
 * get() call. The module's result is checked for null before it is returned.
 */
package providers3;

import androidx.appcompat.app.AlertDialog;

import bbm.fendemex.splashscreen.view.SplashFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDelegateFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider splashFragmentProvider;

    public ActivityDelegateFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.splashFragmentProvider = provider2;
    }

    public static ActivityDelegateFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new ActivityDelegateFactory(splashScreenModule, provider2);
    }

    /**
     * Wraps provideDialogBuilder with checkNotNullFromProvides, so a null AlertDialog.Builder from
     * the module raises a NullPointerException instead of reaching the caller.
     */
    public static AlertDialog.Builder proxyProvideDialogBuilder(SplashScreenModule splashScreenModule, SplashFragment2 splashFragment) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.provideDialogBuilder(splashFragment));
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public AlertDialog.Builder get() {
        return proxyProvideDialogBuilder(this.moduleProvider, (SplashFragment2) this.splashFragmentProvider.get());
    }
}
