/*
 * Supplies a MainToolbarSet.ToolbarCallback2 by resolving the WishListDetailsFragment from its
 * provider and passing it to the module's provideMainToolbarCallback. Nothing is cached: each
 * get() resolves the fragment again and calls the module again. Any reuse of the result therefore
 * depends on how the module or the enclosing graph scopes it.
 */
package app.di3;

import bbm.browse.view.MainToolbarSet;
import bbm.wishlists.details.presentation.WishListDetailsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseItemViewModelFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
    private final WishListDetailsModule module;

    private final Provider provider;

    public BrowseItemViewModelFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static BrowseItemViewModelFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new BrowseItemViewModelFactory(wishListDetailsModule, provider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideBrowseItemViewModel(WishListDetailsModule wishListDetailsModule, WishListDetailsFragment wishListDetailsFragment) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideMainToolbarCallback(wishListDetailsFragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        return provideBrowseItemViewModel(this.module, (WishListDetailsFragment) this.provider.get());
    }
}
