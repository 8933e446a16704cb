package app.basket.view;

import app.image.ImageLoader;
import app.inject.Provider2;
import app.stock.ApiService;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.net.model.store.StoreRequestType;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

import product.info.ProductInfoAdapter;

/**
 * Builds a StockListAdapter from seven providers. Field and parameter names do not match their
 * types; for example, storeProvider supplies the ApiService. Only argument position ties each
 * value to the StockListAdapter constructor.
 */
public final class BasketViewFactory implements Factory<StockListAdapter> {
    private final Provider2<Product> productProvider;

    private final Provider2<ApiService> storeProvider;

    private final Provider2<ImageLoader> basketProvider;

    private final Provider2<ProductInfoAdapter> requestProvider;

    private final Provider2<StoreRequestType> typeProvider;

    private final Provider2<BasketViewBase.BasketViewListener> listenerProvider;

    private final Provider2<FeatureFlagRepository> flagProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public BasketViewFactory(Provider2<Product> productProvider,
            Provider2<ApiService> storeProvider, Provider2<ImageLoader> basketProvider,
            Provider2<ProductInfoAdapter> requestProvider, Provider2<StoreRequestType> typeProvider,
            Provider2<BasketViewBase.BasketViewListener> listenerProvider,
            Provider2<FeatureFlagRepository> flagProvider) {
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
        // Each get() calls all seven providers and returns a new adapter, so no two calls share an
        // adapter.
        return newInstance(productProvider.get(), storeProvider.get(), basketProvider.get(), requestProvider.get(), typeProvider.get(), listenerProvider.get(), flagProvider.get());
    }

    public static BasketViewFactory create(Provider2<Product> productProvider,
            Provider2<ApiService> storeProvider, Provider2<ImageLoader> basketProvider,
            Provider2<ProductInfoAdapter> requestProvider, Provider2<StoreRequestType> typeProvider,
            Provider2<BasketViewBase.BasketViewListener> listenerProvider,
            Provider2<FeatureFlagRepository> flagProvider) {
        return new BasketViewFactory(productProvider, storeProvider, basketProvider, requestProvider, typeProvider, listenerProvider, flagProvider);
    }

    /**
     * Order must match the StockListAdapter constructor. All seven types differ, so a misordered
     * call fails to compile.
     */
    public static StockListAdapter newInstance(Product basketProduct,
            ApiService context, ImageLoader list, ProductInfoAdapter basketgoogle,
            StoreRequestType createChannelClubCardUseCase,
            BasketViewBase.BasketViewListener guest, FeatureFlagRepository session) {
        return new StockListAdapter(basketProduct, context, list, basketgoogle, createChannelClubCardUseCase, guest, session);
    }
}
