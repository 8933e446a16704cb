/*
 * Builds a StockListAdapter from seven injected dependencies through Dagger's Factory interface.
 * create wraps the seven providers in a factory. get asks each provider once and hands the results
 * to newInstance. newInstance calls the StockListAdapter constructor directly, so code that
 * already holds the values can skip the providers.
 */
package app.basket.view;

import com.velnerix.bbm.app.net.image.ImageLoader;
import javax.inject.Provider;
import app.stock.ApiService;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.net.model.store.StoreRequestType;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import product.info.ProductInfoAdapter;

/**
 * Holds no state besides the providers, so one factory can be reused, and each get call yields a
 * separate adapter.
 */
public final class BasketViewFactory implements Factory<StockListAdapter> {
    private final Provider<Product> productProvider;

    private final Provider<ApiService> storeProvider;

    private final Provider<ImageLoader> basketProvider;

    private final Provider<ProductInfoAdapter> requestProvider;

    private final Provider<StoreRequestType> typeProvider;

    private final Provider<BasketViewBase.BasketViewListener> listenerProvider;

    private final Provider<FeatureFlagRepository> flagProvider;

    public BasketViewFactory(Provider<Product> productProvider,
            Provider<ApiService> storeProvider, Provider<ImageLoader> basketProvider,
            Provider<ProductInfoAdapter> requestProvider, Provider<StoreRequestType> typeProvider,
            Provider<BasketViewBase.BasketViewListener> listenerProvider,
            Provider<FeatureFlagRepository> flagProvider) {
        this.productProvider = productProvider;
        this.storeProvider = storeProvider;
        this.basketProvider = basketProvider;
        this.requestProvider = requestProvider;
        this.typeProvider = typeProvider;
        this.listenerProvider = listenerProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public StockListAdapter get() {
        // Each provider is queried once per call and nothing is cached here, so any sharing of
        // dependencies depends on how the providers are scoped. Arguments line up with
        // newInstance's parameters by position, not by the field names.
        return newInstance(productProvider.get(), storeProvider.get(), basketProvider.get(), requestProvider.get(), typeProvider.get(), listenerProvider.get(), flagProvider.get());
    }

    public static BasketViewFactory create(Provider<Product> productProvider,
            Provider<ApiService> storeProvider, Provider<ImageLoader> basketProvider,
            Provider<ProductInfoAdapter> requestProvider, Provider<StoreRequestType> typeProvider,
            Provider<BasketViewBase.BasketViewListener> listenerProvider,
            Provider<FeatureFlagRepository> flagProvider) {
        return new BasketViewFactory(productProvider, storeProvider, basketProvider, requestProvider, typeProvider, listenerProvider, flagProvider);
    }

    public static StockListAdapter newInstance(Product basketProduct,
            ApiService context, ImageLoader list, ProductInfoAdapter basketgoogle,
            StoreRequestType createChannelClubCardUseCase,
            BasketViewBase.BasketViewListener guest, FeatureFlagRepository session) {
        // Passes the arguments through unchanged and in the same order. Nothing is null-checked
        // here, unlike the Preconditions-guarded provide methods in the view factories.
        return new StockListAdapter(basketProduct, context, list, basketgoogle, createChannelClubCardUseCase, guest, session);
    }
}
