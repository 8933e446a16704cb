/*
 * Dagger factory that builds a PricedBomProductDialogAdapter from an ImageLoader and a
 * PriceFormatter. get reads both providers on every call, so each call yields a new adapter. The
 * first provider must yield an ImageLoader and the second a PriceFormatter, or the casts in get
 * throw ClassCastException.
 */
package bbm.browse.product.details.view;

import javax.inject.Provider;

import com.velnerix.bbm.app.utils.PriceFormatter;

import dagger.internal.Factory;

import com.velnerix.bbm.app.net.image.ImageLoader;

public final class HeaderPresenterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider utilsProvider;

    public HeaderPresenterFactory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        this.utilsProvider = provider2;
    }

    public static HeaderPresenterFactory create(Provider provider, Provider provider2) {
        return new HeaderPresenterFactory(provider, provider2);
    }

    public static PricedBomProductDialogAdapter newInstance(ImageLoader imageLoader, PriceFormatter priceFormatter) {
        return new PricedBomProductDialogAdapter(imageLoader, priceFormatter);
    }

    public PricedBomProductDialogAdapter get() {
        return newInstance((ImageLoader) this.contextProvider.get(), (PriceFormatter) this.utilsProvider.get());
    }
}
