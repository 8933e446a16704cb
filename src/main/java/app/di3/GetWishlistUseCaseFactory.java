/*
 * Supplies a WishlistQuantityUpdater by handing an UpdateWishlistQuantityUseCase to the module's
 * provideLoadWishListUseCase. The static provideGetWishlistUseCase makes the module call and the
 * non-null check. get() only resolves and casts the use case first. Because nothing is stored,
 * each get() returns whatever the module makes on that call.
 */
package app.di3;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.wishlists.UpdateWishlistQuantityUseCase;
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistQuantityUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetWishlistUseCaseFactory implements Factory<WishlistQuantityUpdater> {
    private final WishListDetailsModule module;

    /**
     * Must produce an UpdateWishlistQuantityUseCase, or the cast in get() fails.
     */
    private final Provider provider;

    public GetWishlistUseCaseFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static GetWishlistUseCaseFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new GetWishlistUseCaseFactory(wishListDetailsModule, provider);
    }

    public static WishlistQuantityUpdater provideGetWishlistUseCase(WishListDetailsModule wishListDetailsModule, UpdateWishlistQuantityUseCase updateWishlistQuantityUseCase) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideLoadWishListUseCase(updateWishlistQuantityUseCase));
    }

    @Override
    public WishlistQuantityUpdater get() {
        return provideGetWishlistUseCase(this.module, (UpdateWishlistQuantityUseCase) this.provider.get());
    }
}
