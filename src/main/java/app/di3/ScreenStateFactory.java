/*
 * Supplies a FragmentNavigationHandler that the module's provideFragmentNavigationHandler builds
 * from the WishListDetailsFragment. get() resolves the fragment lazily through the provider, so
 * the handler is tied to whichever fragment the provider returns at that moment. The static
 * provideScreenState turns a null module result into a NullPointerException.
 */
package app.di3;

import bbm.wishlists.details.presentation.WishListDetailsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation3.FragmentNavigationHandler;

public final class ScreenStateFactory implements Factory<FragmentNavigationHandler> {
    private final WishListDetailsModule module;

    /**
     * Its value is cast to WishListDetailsFragment in get().
     */
    private final Provider provider;

    public ScreenStateFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static ScreenStateFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new ScreenStateFactory(wishListDetailsModule, provider);
    }

    public static FragmentNavigationHandler provideScreenState(WishListDetailsModule wishListDetailsModule, WishListDetailsFragment wishListDetailsFragment) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideFragmentNavigationHandler(wishListDetailsFragment));
    }

    @Override
    public FragmentNavigationHandler get() {
        return provideScreenState(this.module, (WishListDetailsFragment) this.provider.get());
    }
}
