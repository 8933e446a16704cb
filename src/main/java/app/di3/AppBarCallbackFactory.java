/*
 * Supplies an AlertDialog.Builder to the dependency graph. It asks the provider for the
 * WishListDetailsFragment and passes it to the module's provideAlertDialogBuilder. The static
 * method makes the module call itself, so it can run without a factory instance. get() only
 * resolves the fragment and delegates to it.
 */
package app.di3;

import bbm.wishlists.details.presentation.WishListDetailsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBarCallbackFactory implements Factory<androidx.appcompat.app.AlertDialog.Builder> {
    private final WishListDetailsModule module;

    /**
     * Raw provider whose get() must yield a WishListDetailsFragment. Any other value fails with a
     * ClassCastException in get().
     */
    private final Provider provider;

    public AppBarCallbackFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static AppBarCallbackFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new AppBarCallbackFactory(wishListDetailsModule, provider);
    }

    public static androidx.appcompat.app.AlertDialog.Builder provideAppBarCallback(WishListDetailsModule wishListDetailsModule, WishListDetailsFragment wishListDetailsFragment) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideAlertDialogBuilder(wishListDetailsFragment));
    }

    @Override
    public androidx.appcompat.app.AlertDialog.Builder get() {
        return provideAppBarCallback(this.module, (WishListDetailsFragment) this.provider.get());
    }
}
