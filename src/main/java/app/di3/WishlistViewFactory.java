/*
 * Supplies a MainToolbarSet that the module's provideMainToolbarSetter builds from a
 * ToolbarSetForwarder. get() fetches the forwarder from the provider, casts it and passes it on
 * through the static provideWishlistView. That method throws a NullPointerException if the module
 * returns null.
 */
package app.di3;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishlistViewFactory implements Factory<MainToolbarSet> {
    private final WishListDetailsModule module;

    /**
     * Must yield a ToolbarSetForwarder; nothing from it is cached.
     */
    private final Provider provider;

    public WishlistViewFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static WishlistViewFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new WishlistViewFactory(wishListDetailsModule, provider);
    }

    public static MainToolbarSet provideWishlistView(WishListDetailsModule wishListDetailsModule, ToolbarSetForwarder toolbarSetForwarder) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideMainToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideWishlistView(this.module, (ToolbarSetForwarder) this.provider.get());
    }
}
