/*
 * Builds a BomProductListAdapter from one ImageLoader provider; get calls newInstance, which asks
 * the provider again, so every call returns a new adapter.
 */
package bbm.browse.product.details.view;

import com.velnerix.bbm.app.net.image.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductRepositoryFactory 
        implements Factory<BomProductListAdapter> {

    public ProductRepositoryFactory(Provider<ImageLoader> provider) 
    {
        this.provider = provider;
    }

    public BomProductListAdapter get() 
    {
        return newInstance();
    }

    /**
     * The only dependency; it is read on every newInstance call.
     */
    private final Provider<ImageLoader> provider;

    public static ProductRepositoryFactory create(Provider<ImageLoader> provider) 
    {
        return new ProductRepositoryFactory(provider);
    }

    public BomProductListAdapter newInstance() 
    {
        return new BomProductListAdapter(provider.get());
    }
}
