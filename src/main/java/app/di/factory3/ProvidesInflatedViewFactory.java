package app.di.factory3;

import android.view.LayoutInflater;

import javax.inject.Provider;
import header.ProductSearchHeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ProductSearchHeaderAdapter that provideProductSearchHeaderAdapter builds from a
 * LayoutInflater.
 */
public final class ProvidesInflatedViewFactory implements Factory<ProductSearchHeaderAdapter> {
    private final ProductResultsModule module;
    private final Provider<LayoutInflater> provider;

    public ProvidesInflatedViewFactory(ProductResultsModule module, Provider<LayoutInflater> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesInflatedViewFactory create(ProductResultsModule module, Provider<LayoutInflater> provider) {
        return new ProvidesInflatedViewFactory(module, provider);
    }

    /**
     * A null adapter from the module throws NullPointerException rather than being injected.
     */
    public static ProductSearchHeaderAdapter provideInflatedView(ProductResultsModule instance, LayoutInflater layoutInflater) {
        return (ProductSearchHeaderAdapter) Preconditions.checkNotNullFromProvides(instance.provideProductSearchHeaderAdapter(layoutInflater));
    }

    @Override
    public ProductSearchHeaderAdapter get() {
        // The inflater is resolved from its provider on every get().
        return provideInflatedView(this.module, this.provider.get());
    }
}
