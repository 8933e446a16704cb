/*
 * Adapts a WishListDetailsComponent to the PresenterFactory interface, so view-model creation can
 * be passed around as a dependency. create3 wraps one new adapter in an InstanceFactory, whose
 * provider returns that same adapter on every get(). Each create() call asks the component for
 * viewModel() again.
 */
package app.di3;

import bbm.wishlists.details.presentation.WishListDetailsComponent;
import bbm.wishlists.details.presentation.WishlistDetailsViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class InstancePresenterFactory implements PresenterFactory {
    private final WishListDetailsComponent component;

    InstancePresenterFactory(WishListDetailsComponent wishListDetailsComponent) {
        this.component = wishListDetailsComponent;
    }

    public static Provider<PresenterFactory> create3(WishListDetailsComponent wishListDetailsComponent) {
        return InstanceFactory.create(new InstancePresenterFactory(wishListDetailsComponent));
    }

    @Override
    public WishlistDetailsViewModel create() {
        return this.component.viewModel();
    }
}
