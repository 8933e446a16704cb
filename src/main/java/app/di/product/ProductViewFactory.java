/*
 * Dagger factory for a MainToolbarSet from SellerModule: get pulls a ToolbarSetForwarder from the
 * provider and passes it to provideToolbarSetter via provideProductView, which throws rather than
 * return null.
 */
package app.di.product;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductViewFactory implements Factory {
    private final SellerModule module;

    /**
     * Raw provider; its value is cast to ToolbarSetForwarder, so a mismatched binding fails when
     * get is called.
     */
    private final Provider provider;

    public ProductViewFactory(SellerModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductViewFactory create(SellerModule module, Provider provider) {
        return new ProductViewFactory(module, provider);
    }

    public static MainToolbarSet provideProductView(SellerModule module, ToolbarSetForwarder toolbarSetForwarder) {
        return Preconditions.checkNotNullFromProvides(module.provideToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideProductView(module, (ToolbarSetForwarder) provider.get());
    }
}
