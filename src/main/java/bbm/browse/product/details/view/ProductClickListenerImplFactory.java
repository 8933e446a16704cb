/*
 * Builds a ProductClickListenerFactoryImpl around the ProductDetailsView obtained from the stored
 * provider; create and the constructor only keep that provider.
 */
package bbm.browse.product.details.view;

import bbm.browse.product.details.ProductDetailsContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductClickListenerImplFactory 
        implements Factory<ProductClickListenerFactoryImpl> {

    public ProductClickListenerImplFactory(Provider<ProductDetailsContract.ProductDetailsView> interactorProvider) 
    {
        this.interactorProvider = interactorProvider;
    }

    public ProductClickListenerFactoryImpl get() 
    {
        return newInstance();
    }

    private final Provider<ProductDetailsContract.ProductDetailsView> interactorProvider;

    public static ProductClickListenerImplFactory create(
            Provider<ProductDetailsContract.ProductDetailsView> interactorProvider) 
    {
        return new ProductClickListenerImplFactory(interactorProvider);
    }

    /**
     * The provider is queried on every call, so each get yields a new listener factory, whether or
     * not the underlying view object is shared.
     */
    public ProductClickListenerFactoryImpl newInstance() 
    {
        return new ProductClickListenerFactoryImpl(
                interactorProvider.get());
    }
}
