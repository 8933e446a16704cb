/*
 * Supplies a DialogLauncher that the module's provideShowDialogHandler produces from the
 * WishListDetailsFragment. get() resolves the fragment through the raw provider, casts it and
 * delegates to the static provideDialogRouter. That method rejects a null result from the module
 * with a NullPointerException.
 */
package app.di3;

import bbm.wishlists.details.presentation.WishListDetailsFragment;
import javax.inject.Provider;
import com.velnerix.bbm.router.dialog.DialogLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogRouterFactory implements Factory<DialogLauncher> {
    private final WishListDetailsModule module;

    /**
     * Read on each get(); its value must be a WishListDetailsFragment.
     */
    private final Provider provider;

    public DialogRouterFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static DialogRouterFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new DialogRouterFactory(wishListDetailsModule, provider);
    }

    public static DialogLauncher provideDialogRouter(WishListDetailsModule wishListDetailsModule, WishListDetailsFragment wishListDetailsFragment) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideShowDialogHandler(wishListDetailsFragment));
    }

    @Override
    public DialogLauncher get() {
        return provideDialogRouter(this.module, (WishListDetailsFragment) this.provider.get());
    }
}
