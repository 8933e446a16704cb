/*
 * Supplies a WishlistDeleter that the module's provideWishListCommands produces from a
 * WishListProductsUseCaseImpl. get() fetches and casts that implementation from the provider, then
 * delegates to the static provideWishlistRepository. That method passes the module's result
 * through after checking it is not null.
 */
package app.di3;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.wishlists.WishListProductsUseCaseImpl;
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDeleter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishlistRepositoryFactory implements Factory<WishlistDeleter> {
    private final WishListDetailsModule module;

    /**
     * Must yield a WishListProductsUseCaseImpl; it is queried on every get().
     */
    private final Provider provider;

    public WishlistRepositoryFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static WishlistRepositoryFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new WishlistRepositoryFactory(wishListDetailsModule, provider);
    }

    public static WishlistDeleter provideWishlistRepository(WishListDetailsModule wishListDetailsModule, WishListProductsUseCaseImpl wishListProductsUseCaseImpl) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideWishListCommands(wishListProductsUseCaseImpl));
    }

    @Override
    public WishlistDeleter get() {
        return provideWishlistRepository(this.module, (WishListProductsUseCaseImpl) this.provider.get());
    }
}
