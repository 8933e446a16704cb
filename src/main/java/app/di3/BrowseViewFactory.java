/*
 * Supplies a ProgressView that the module's provideBasketSetter builds from a
 * BannerCallbackAdapter, unlike its neighbours, which take the fragment. get() resolves the
 * adapter, casts it and hands it with the module to the static provideBrowseView, which callers
 * can also use directly.
 */
package app.di3;

import bbm.browse.view.BannerCallbackAdapter;
import bbm.browse.view.ProgressView;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewFactory implements Factory<ProgressView> {
    private final WishListDetailsModule module;

    /**
     * Must yield a BannerCallbackAdapter. It is read anew on every get().
     */
    private final Provider provider;

    public BrowseViewFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static BrowseViewFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new BrowseViewFactory(wishListDetailsModule, provider);
    }

    public static ProgressView provideBrowseView(WishListDetailsModule wishListDetailsModule, BannerCallbackAdapter bannerCallbackAdapter) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideBasketSetter(bannerCallbackAdapter));
    }

    @Override
    public ProgressView get() {
        return provideBrowseView(this.module, (BannerCallbackAdapter) this.provider.get());
    }
}
