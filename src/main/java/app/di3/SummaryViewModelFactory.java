/*
 * Supplies a ToolbarView.ToolbarListener that the module's provideSearchHeaderCallback derives
 * from the WishListDetailsFragment. The static provideSummaryViewModel makes the module call and
 * the null check. get() feeds it the fragment fetched from the provider at call time. No result is
 * kept, so every get() goes back to the module.
 */
package app.di3;

import bbm.browse.view.ToolbarView;
import bbm.wishlists.details.presentation.WishListDetailsFragment;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryViewModelFactory implements Factory<ToolbarView.ToolbarListener> {
    private final WishListDetailsModule module;

    /**
     * Must yield a WishListDetailsFragment, or the cast in get() fails.
     */
    private final Provider provider;

    public SummaryViewModelFactory(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static SummaryViewModelFactory create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new SummaryViewModelFactory(wishListDetailsModule, provider);
    }

    public static ToolbarView.ToolbarListener provideSummaryViewModel(WishListDetailsModule wishListDetailsModule, WishListDetailsFragment wishListDetailsFragment) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideSearchHeaderCallback(wishListDetailsFragment));
    }

    @Override
    public ToolbarView.ToolbarListener get() {
        return provideSummaryViewModel(this.module, (WishListDetailsFragment) this.provider.get());
    }
}
