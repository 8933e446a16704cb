/*
 * Dagger factory that builds a ScrollPresenter from a LifecycleListener provider and an
 * AccountSettings provider. Both providers are resolved on every get call, so each call returns a
 * new presenter.
 */
package app.di.factory2;

import app.config.LifecycleListener;
import app.config2.AccountSettings;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ViewModelFactory implements Factory {
    private final Provider configProvider;
    private final Provider storeProvider;

    public ViewModelFactory(Provider configProvider, Provider storeProvider) {
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public ScrollPresenter get() {
        // The providers are untyped, so their results are cast to the constructor's parameter
        // types. A provider that yields another type fails here with a ClassCastException.
        return newInstance((LifecycleListener) this.configProvider.get(), (AccountSettings) this.storeProvider.get());
    }

    public static ViewModelFactory create(Provider configProvider, Provider storeProvider) {
        return new ViewModelFactory(configProvider, storeProvider);
    }

    public static ScrollPresenter newInstance(LifecycleListener config, AccountSettings store) {
        return new ScrollPresenter(config, store);
    }
}
