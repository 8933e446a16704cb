/*
 * Dagger obtains the adapter either through an instance, whose get() reads a LayoutInflater from
 * the provider, or through the static provideInflatedView with an inflater already at hand; both
 * apply the same null check.
 */
package app.di.factory3;

import android.view.LayoutInflater;

import javax.inject.Provider;
import bbm.browse.product.results.view.SortOptionsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SortOptionsAdapter that provideProductSearchHeaderAdapter builds from a
 * LayoutInflater.
 */
public final class ProvidesInflatedViewFactory implements Factory<SortOptionsAdapter> {
    private final ProductResultsModule module;
    /**
     * Supplies the LayoutInflater; it is not touched until get() runs.
     */
    private final Provider<LayoutInflater> provider;

    public ProvidesInflatedViewFactory(ProductResultsModule module, Provider<LayoutInflater> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesInflatedViewFactory create(ProductResultsModule module, Provider<LayoutInflater> provider) {
        return new ProvidesInflatedViewFactory(module, provider);
    }

    public static SortOptionsAdapter provideInflatedView(ProductResultsModule instance, LayoutInflater layoutInflater) {
        // A null from provideProductSearchHeaderAdapter throws NullPointerException through
        // checkNotNullFromProvides instead of reaching the caller.
        return (SortOptionsAdapter) Preconditions.checkNotNullFromProvides(instance.provideProductSearchHeaderAdapter(layoutInflater));
    }

    @Override
    public SortOptionsAdapter get() {
        return provideInflatedView(this.module, this.provider.get());
    }
}
