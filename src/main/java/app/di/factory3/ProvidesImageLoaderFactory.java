/*
 * Returns an ItemViewHolder obtained from the module's provideProductPageListener given an
 * EndlessScrollListener. The listener is fetched from a provider when get() runs and the result
 * passes a non-null check.
 */
package app.di.factory3;

import app.adapter.EndlessScrollListener;
import app.adapter.ItemViewHolder;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesImageLoaderFactory implements Factory<ItemViewHolder> {
    private final ProductResultsModule module;
    private final Provider<EndlessScrollListener> productScrollProvider;

    public ProvidesImageLoaderFactory(ProductResultsModule module, Provider<EndlessScrollListener> productScrollProvider) {
        this.module = module;
        this.productScrollProvider = productScrollProvider;
    }

    public static ProvidesImageLoaderFactory create(ProductResultsModule module, Provider<EndlessScrollListener> productScrollProvider) {
        return new ProvidesImageLoaderFactory(module, productScrollProvider);
    }

    /**
     * Static form used when the listener is already resolved; a null from the module throws
     * NullPointerException.
     */
    public static ItemViewHolder provideImageLoader(ProductResultsModule instance, EndlessScrollListener productScrollListener) {
        return (ItemViewHolder) Preconditions.checkNotNullFromProvides(instance.provideProductPageListener(productScrollListener));
    }

    /**
     * Each call fetches the listener again and repeats the module call; no instance is kept.
     */
    @Override
    public ItemViewHolder get() {
        return provideImageLoader(this.module, this.productScrollProvider.get());
    }
}
