/*
 * Dagger factory that builds a new TrackedProductClickHandler on every get call, taking the
 * ProductDetailsExtraView from its single provider; the provider must yield that type, or the cast
 * throws ClassCastException.
 */
package bbm.browse.product.details.view;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.productdetails.view.ProductDetailsExtraView;

public final class TrackedProductClickHandlerFactory implements Factory {
    private final Provider provider;

    public TrackedProductClickHandlerFactory(Provider provider) {
        this.provider = provider;
    }

    public static TrackedProductClickHandlerFactory create(Provider provider) {
        return new TrackedProductClickHandlerFactory(provider);
    }

    public static TrackedProductClickHandler newInstance(ProductDetailsExtraView tracker) {
        return new TrackedProductClickHandler(tracker);
    }

    public TrackedProductClickHandler get() {
        return newInstance((ProductDetailsExtraView) this.provider.get());
    }
}
