/*
 * Supplies a String that the module's provideWishListId reads from the WishListDetailsFragment.
 * get() resolves the fragment and delegates to the static provideWishlistTitle. There,
 * checkNotNullFromProvides makes a missing value fail at once with a NullPointerException instead
 * of reaching the consumer. The check covers null only.
 */
package app.di3;

import bbm.wishlists.details.presentation.WishListDetailsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishlistTitleFactory implements Factory<String> {
    private final WishListDetailsModule module;

    /**
     * Must yield a WishListDetailsFragment.
     */
    private final Provider provider;

    public WishlistTitleFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static WishlistTitleFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new WishlistTitleFactory(wishListDetailsModule, provider);
    }

    public static String provideWishlistTitle(WishListDetailsModule wishListDetailsModule, WishListDetailsFragment wishListDetailsFragment) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideWishListId(wishListDetailsFragment));
    }

    @Override
    public String get() {
        return provideWishlistTitle(this.module, (WishListDetailsFragment) this.provider.get());
    }
}
