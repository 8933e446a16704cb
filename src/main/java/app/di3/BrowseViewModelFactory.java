/*
 * Supplies the ProgressView.ProgressCallback that the module's provideBasketSetterCallback derives
 * from the WishListDetailsFragment. The fragment is taken from the provider at each get(), not at
 * construction. So the factory can be built before the provider can return a fragment, as long as
 * it can by the time the callback is requested.
 */
package app.di3;

import bbm.browse.view.ProgressView;
import bbm.wishlists.details.presentation.WishListDetailsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewModelFactory implements Factory<ProgressView.ProgressCallback> {
    private final WishListDetailsModule module;

    private final Provider provider;

    public BrowseViewModelFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static BrowseViewModelFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new BrowseViewModelFactory(wishListDetailsModule, provider);
    }

    public static ProgressView.ProgressCallback provideBrowseViewModel(WishListDetailsModule wishListDetailsModule, WishListDetailsFragment wishListDetailsFragment) {
        // A null result from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideBasketSetterCallback(wishListDetailsFragment));
    }

    @Override
    public ProgressView.ProgressCallback get() {
        return provideBrowseViewModel(this.module, (WishListDetailsFragment) this.provider.get());
    }
}
