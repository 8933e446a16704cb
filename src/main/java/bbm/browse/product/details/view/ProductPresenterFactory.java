/*
 * Dagger factory that builds a new BomProductAdapter on each get call from the ImageLoader its
 * single provider supplies; the provider must yield an ImageLoader, or the cast throws
 * ClassCastException.
 */
package bbm.browse.product.details.view;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.velnerix.bbm.app.net.image.ImageLoader;

public final class ProductPresenterFactory implements Factory {
    private final Provider provider;

    public ProductPresenterFactory(Provider provider) {
        this.provider = provider;
    }

    public static ProductPresenterFactory create(Provider provider) {
        return new ProductPresenterFactory(provider);
    }

    public static BomProductAdapter newInstance(ImageLoader imageLoader) {
        return new BomProductAdapter(imageLoader);
    }

    public BomProductAdapter get() {
        return newInstance((ImageLoader) this.provider.get());
    }
}
