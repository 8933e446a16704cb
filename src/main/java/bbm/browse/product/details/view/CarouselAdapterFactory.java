/*
 * Builds a CarouselAdapterImpl from an ImageLoader, a ProductClickListenerFactory, a
 * ProductInfoAdapter and an EnergyLabelNavigator, each supplied through its own Provider. The
 * providers are stored once, by create or by the constructor, and get simply delegates to
 * newInstance. newInstance asks every provider for its value on each call, so each get returns a
 * new adapter.
 */
package bbm.browse.product.details.view;

import com.velnerix.bbm.app.net.image.ImageLoader;
import energylabel.EnergyLabelNavigator;
import com.velnerix.bbm.product.details.view.ProductInfoAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CarouselAdapterFactory 
        implements Factory<CarouselAdapterImpl> {

    public CarouselAdapterFactory(
        Provider<ImageLoader> apiProvider,
        Provider<ProductClickListenerFactory> clickListenerFactoryProvider,
        Provider<ProductInfoAdapter> productDetailsProvider,
        Provider<EnergyLabelNavigator> chevronProvider
    ) 
    {
        this.apiProvider = apiProvider;
        this.clickListenerFactoryProvider = clickListenerFactoryProvider;
        this.productDetailsProvider = productDetailsProvider;
        this.chevronProvider = chevronProvider;
    }

    public CarouselAdapterImpl get() 
    {
        return newInstance();
    }

    private final Provider<ImageLoader> apiProvider;

    private final Provider<ProductClickListenerFactory> clickListenerFactoryProvider;

    private final Provider<ProductInfoAdapter> productDetailsProvider;

    private final Provider<EnergyLabelNavigator> chevronProvider;

    public static CarouselAdapterFactory create(
        Provider<ImageLoader> apiProvider,
        Provider<ProductClickListenerFactory> clickListenerFactoryProvider,
        Provider<ProductInfoAdapter> productDetailsProvider,
        Provider<EnergyLabelNavigator> chevronProvider
    ) 
    {
        return
            new CarouselAdapterFactory(
                apiProvider,
                clickListenerFactoryProvider,
                productDetailsProvider,
                chevronProvider);
    }

    /**
     * Provider values are passed in the same positional order the adapter's constructor takes
     * them. Whether the four objects are fresh or shared across adapters is decided by each
     * provider's binding, not here.
     */
    public CarouselAdapterImpl newInstance() 
    {
        return new CarouselAdapterImpl(
            apiProvider.get(),
            clickListenerFactoryProvider.get(),
            productDetailsProvider.get(),
            chevronProvider.get());
    }
}
