/*
 * Supplies a WishlistCreator that the module's provideWishListUseCase builds from a
 * WishlistDetailsUseCase. get() resolves the use case through the provider, casts it and delegates
 * to the static provideWishlistUseCase. That method makes the module call and the non-null check,
 * and it can also be called directly with explicit arguments.
 */
package app.di3;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistCreator;
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishlistUseCaseFactory implements Factory<WishlistCreator> {
    private final WishListDetailsModule module;

    /**
     * Must yield a WishlistDetailsUseCase, read on every get().
     */
    private final Provider provider;

    public WishlistUseCaseFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static WishlistUseCaseFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new WishlistUseCaseFactory(wishListDetailsModule, provider);
    }

    public static WishlistCreator provideWishlistUseCase(WishListDetailsModule wishListDetailsModule, WishlistDetailsUseCase wishlistDetailsUseCase) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideWishListUseCase(wishlistDetailsUseCase));
    }

    @Override
    public WishlistCreator get() {
        return provideWishlistUseCase(this.module, (WishlistDetailsUseCase) this.provider.get());
    }
}
