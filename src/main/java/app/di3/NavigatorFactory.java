/*
 * Supplies a WishlistMapper that the module's provideWishListRepository builds from a
 * WishlistResultMapper. get() fetches the result mapper from the provider, casts it and passes it
 * to the static provideNavigator. That method returns the module's value unchanged, unless it is
 * null, in which case it throws a NullPointerException.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import wishlist.mapping.WishlistMapper;
import wishlist.mapping.WishlistResultMapper;

public final class NavigatorFactory implements Factory<WishlistMapper> {
    private final WishListDetailsModule module;

    /**
     * Source of the WishlistResultMapper, read anew on each get().
     */
    private final Provider provider;

    public NavigatorFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static NavigatorFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new NavigatorFactory(wishListDetailsModule, provider);
    }

    public static WishlistMapper provideNavigator(WishListDetailsModule wishListDetailsModule, WishlistResultMapper wishlistResultMapper) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideWishListRepository(wishlistResultMapper));
    }

    @Override
    public WishlistMapper get() {
        return provideNavigator(this.module, (WishlistResultMapper) this.provider.get());
    }
}
