/*
 * Yields a StoreLocatorView by handing a StoreLocatorPresenter to the module's providePresenter.
 * The presenter comes from the provider on each get() call, while the module object stays the same
 * across calls.
 */
package providers3;

import app.location.view.StoreLocatorView;
import app.fendemex.store.StoreLocatorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewRepositoryFactory implements Factory {
    private final SplashScreenModule moduleProvider;
    private final Provider storeLocatorPresenterProvider;

    public ReviewRepositoryFactory(SplashScreenModule splashScreenModule, Provider provider2) {
        this.moduleProvider = splashScreenModule;
        this.storeLocatorPresenterProvider = provider2;
    }

    public static ReviewRepositoryFactory create(SplashScreenModule splashScreenModule, Provider provider2) {
        return new ReviewRepositoryFactory(splashScreenModule, provider2);
    }

    /**
     * checkNotNullFromProvides rejects a null from the module with a NullPointerException.
     */
    public static StoreLocatorView proxyProvidePresenter(SplashScreenModule splashScreenModule, StoreLocatorPresenter storeLocatorPresenter) {
        return Preconditions.checkNotNullFromProvides(splashScreenModule.providePresenter(storeLocatorPresenter));
    }

    /**
     * The provided object is cast to StoreLocatorPresenter before the module call, so the
     * binding's type must match.
     */
    @Override // dagger.internal.Factory, javax.inject.Provider
    public StoreLocatorView get() {
        return proxyProvidePresenter(this.moduleProvider, (StoreLocatorPresenter) this.storeLocatorPresenterProvider.get());
    }
}
