/*
 * Supplies a FragmentNavigationHandler by handing the provided OrderHistoryFragment to
 * OrderHistoryModule.provideNavigationHandler; get, create and provideImageLoader form the chain.
 */
package app.view.di;

import javax.inject.Provider;
import app.navigation3.FragmentNavigationHandler;

import bbm.orderhistory.history.view.OrderHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderFactory implements Factory<FragmentNavigationHandler> {
    private final OrderHistoryModule module;

    private final Provider<OrderHistoryFragment> viewProvider;

    public ImageLoaderFactory(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public FragmentNavigationHandler get() {
        // Fetches the fragment on every call; the handler returned is whatever the module builds
        // for that fragment.
        return provideImageLoader(module, viewProvider.get());
    }

    public static ImageLoaderFactory create(OrderHistoryModule module,
            Provider<OrderHistoryFragment> viewProvider) {
        return new ImageLoaderFactory(module, viewProvider);
    }

    public static FragmentNavigationHandler provideImageLoader(OrderHistoryModule instance,
            OrderHistoryFragment view) {
        // A null handler from the module raises NullPointerException here through Dagger's
        // Preconditions.
        return Preconditions.checkNotNullFromProvides(instance.provideNavigationHandler(view));
    }
}
