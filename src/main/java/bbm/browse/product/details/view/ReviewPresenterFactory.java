/*
 * Builds a ProductAdapterImpl2 from an ImageLoader provider and a PriceFormatter provider; create
 * and the constructor only store the two providers, and get delegates to newInstance.
 */
package bbm.browse.product.details.view;

import com.velnerix.bbm.app.net.image.ImageLoader;
import com.velnerix.bbm.app.utils.PriceFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewPresenterFactory 
        implements Factory<ProductAdapterImpl2> {

    public ReviewPresenterFactory(
        Provider<ImageLoader> apiProvider,
        Provider<PriceFormatter> userProvider
    ) 
    {
        this.apiProvider = apiProvider;
        this.userProvider = userProvider;
    }

    public ProductAdapterImpl2 get() 
    {
        return newInstance();
    }

    private final Provider<ImageLoader> apiProvider;

    /**
     * Supplies the PriceFormatter, passed as the adapter's second constructor argument.
     */
    private final Provider<PriceFormatter> userProvider;

    public static ReviewPresenterFactory create(
        Provider<ImageLoader> apiProvider,
        Provider<PriceFormatter> userProvider
    ) 
    {
        return
            new ReviewPresenterFactory(apiProvider, userProvider);
    }

    /**
     * Both providers are queried on each call, so every get returns a new adapter.
     */
    public ProductAdapterImpl2 newInstance() 
    {
        return new ProductAdapterImpl2(
            apiProvider.get(),
            userProvider.get());
    }
}
