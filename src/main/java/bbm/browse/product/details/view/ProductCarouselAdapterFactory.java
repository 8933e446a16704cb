/*
 * Dagger factory for ProductCarouselAdapter that holds one provider per constructor argument:
 * image loader, click handler, product info adapter and energy label navigator. get resolves all
 * four providers on each call and passes them to newInstance in that order, so every call builds a
 * new adapter. newInstance also lets code that already holds the resolved objects build the
 * adapter without providers.
 */
package bbm.browse.product.details.view;

import javax.inject.Provider;

import dagger.internal.Factory;

import energylabel.EnergyLabelNavigator;

import com.velnerix.bbm.app.net.image.ImageLoader;

import product.info.ProductInfoAdapter;

public final class ProductCarouselAdapterFactory implements Factory {
    private final Provider imageLoaderProvider;
    private final Provider clickHandlerFactoryProvider;
    private final Provider productInfoAdapterProvider;
    private final Provider energyLabelNavigatorProvider;

    public ProductCarouselAdapterFactory(Provider imageLoaderProvider, Provider clickHandlerFactoryProvider, Provider productInfoAdapterProvider, Provider energyLabelNavigatorProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
        this.clickHandlerFactoryProvider = clickHandlerFactoryProvider;
        this.productInfoAdapterProvider = productInfoAdapterProvider;
        this.energyLabelNavigatorProvider = energyLabelNavigatorProvider;
    }

    public static ProductCarouselAdapterFactory create(Provider imageLoaderProvider, Provider clickHandlerFactoryProvider, Provider productInfoAdapterProvider, Provider energyLabelNavigatorProvider) {
        return new ProductCarouselAdapterFactory(imageLoaderProvider, clickHandlerFactoryProvider, productInfoAdapterProvider, energyLabelNavigatorProvider);
    }

    public static ProductCarouselAdapter newInstance(ImageLoader imageLoader, ProductClickHandler clickHandlerFactory, ProductInfoAdapter imageProvider, EnergyLabelNavigator analyticsTracker) {
        return new ProductCarouselAdapter(imageLoader, clickHandlerFactory, imageProvider, analyticsTracker);
    }

    /**
     * Each provider's result is cast to the type of its slot, so a provider that yields another
     * type throws ClassCastException here rather than when the factory is constructed.
     */
    public ProductCarouselAdapter get() {
        return newInstance(
                (ImageLoader) this.imageLoaderProvider.get(),
                (ProductClickHandler) this.clickHandlerFactoryProvider.get(),
                (ProductInfoAdapter) this.productInfoAdapterProvider.get(),
                (EnergyLabelNavigator) this.energyLabelNavigatorProvider.get()
        );
    }
}
