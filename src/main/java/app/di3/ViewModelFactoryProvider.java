/*
 * Supplies the WishlistViewModelFactory that the module's provideViewModelFactory builds around a
 * PresenterFactory. It links the two interfaces of this package. The provider yields a
 * PresenterFactory, such as the adapter that InstancePresenterFactory.create3 wraps. The module
 * turns it into the ViewModelProvider.Factory through which view models are obtained.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory<WishlistViewModelFactory> {
    private final WishListDetailsModule module;

    private final Provider provider;

    public ViewModelFactoryProvider(WishListDetailsModule wishListDetailsModule, Provider provider) {
        this.module = wishListDetailsModule;
        this.provider = provider;
    }

    public static ViewModelFactoryProvider create(WishListDetailsModule wishListDetailsModule, Provider provider) {
        return new ViewModelFactoryProvider(wishListDetailsModule, provider);
    }

    public static WishlistViewModelFactory provideViewModelFactory(WishListDetailsModule wishListDetailsModule, PresenterFactory presenterFactory) {
        return Preconditions.checkNotNullFromProvides(wishListDetailsModule.provideViewModelFactory(presenterFactory));
    }

    @Override
    public WishlistViewModelFactory get() {
        return provideViewModelFactory(this.module, (PresenterFactory) this.provider.get());
    }
}
