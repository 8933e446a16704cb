/*
 * Produces a ClickListenerProvider by passing a ButtonClickBinder to the module's
 * provideProductResultsFactory, with Dagger's non-null check on the outcome. get() resolves the
 * binder and routes it through the static provideDataSource.
 */
package app.di.factory3;

import app.click.ButtonClickBinder;
import app.click.ClickListenerProvider;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesDataSourceFactory implements Factory<ClickListenerProvider> {
    private final ProductResultsModule module;
    /**
     * Yields the ButtonClickBinder passed to provideProductResultsFactory on each get() call.
     */
    private final Provider<ButtonClickBinder> productEsiNavigatorProvider;

    public ProvidesDataSourceFactory(ProductResultsModule module, Provider<ButtonClickBinder> productEsiNavigatorProvider) {
        this.module = module;
        this.productEsiNavigatorProvider = productEsiNavigatorProvider;
    }

    public static ProvidesDataSourceFactory create(ProductResultsModule module, Provider<ButtonClickBinder> productEsiNavigatorProvider) {
        return new ProvidesDataSourceFactory(module, productEsiNavigatorProvider);
    }

    public static ClickListenerProvider provideDataSource(ProductResultsModule instance, ButtonClickBinder buttonClickBinder) {
        // checkNotNullFromProvides throws NullPointerException on a null module result, so callers
        // never receive null from here.
        return (ClickListenerProvider) Preconditions.checkNotNullFromProvides(instance.provideProductResultsFactory(buttonClickBinder));
    }

    @Override
    public ClickListenerProvider get() {
        return provideDataSource(this.module, this.productEsiNavigatorProvider.get());
    }
}
