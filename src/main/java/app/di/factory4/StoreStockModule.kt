/*
 * Supplies the Dagger bindings for StoreStockLevelActivity. Most providers hand back an injected
 * implementation under its interface type, and the rest read the activity's intent extras. The
 * activity itself is returned as Context, adapter listener and BasketView, so all three resolve to
 * the same object. The optional product extra also decides which StoreFetchUseCase is used, so how
 * the activity is started changes the store lookup path.
 */
package app.di.factory4

import android.content.Context
import app.basket.view.BasketViewBase
import app.basket.view.StockListAdapter
import app.stock.ApiService
import app.stock.StoreStockMapper
import app.storeselect.presenter.StoreSelectPresenter
import app.ui.contracts.BasketView
import app.ui.contracts.LocationStoreView
import bbm.stock.view.StoreStockLevelActivity
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.usecase.basket.BasketItemsUseCase
import com.velnerix.bbm.app.domain.usecase.basket.BasketPriceRequest
import com.velnerix.bbm.app.domain.usecase.basket.FetchClickAndCollectItemsUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.basket.SingleBasketUseCase
import com.velnerix.bbm.app.domain.usecase.store.ChannelProductStoreUseCase
import com.velnerix.bbm.app.domain.usecase.store.RepositoryProductStoreUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreFetchUseCase
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniser
import com.velnerix.bbm.app.domain.usecase.synchronisation.BasketSynchroniserImpl
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import dagger.Module
import dagger.Provides

@Module
class StoreStockModule {

    @Provides
    fun provideContext(activity: StoreStockLevelActivity): Context {
        return activity
    }

    @Provides
    fun providesStockUseCase(useCase: FetchClickAndCollectItemsUseCaseImpl): BasketItemsUseCase {
        return useCase
    }

    @Provides
    fun providesAvailabilityUseCase(useCase: BasketPriceRequest): SingleBasketUseCase {
        return useCase
    }

    /**
     * Dagger builds both use cases before this method runs. A non-null product (see
     * providesProduct) picks ChannelProductStoreUseCase, and null falls back to
     * RepositoryProductStoreUseCase; the let block only tests whether the product is present and
     * never reads its value.
     */
    @Provides
    fun provideChannelProductStoreUseCase(pdpUseCase: ChannelProductStoreUseCase,
                                          fulfilmentUseCase: RepositoryProductStoreUseCase,
                                          product: Product?): StoreFetchUseCase =
            product?.let { pdpUseCase } ?: fulfilmentUseCase

    @Provides
    fun providePresenter(presenter: StoreSelectPresenter): LocationStoreView {
        return presenter
    }

    /**
     * Yields null when the activity was started without this extra, which steers
     * provideChannelProductStoreUseCase to the fulfilment use case.
     */
    @Provides
    fun providesProduct(activity: StoreStockLevelActivity): Product? {
        return activity.intent.getParcelableExtra<Product>("INTENT_EXTRA_PRODUCT")
    }

    /**
     * getStringArrayListExtra returns null when the extra is absent, hence the nullable List.
     */
    @Provides
    fun providesBasketEans(activity: StoreStockLevelActivity): List<String>? {
        return activity.intent.getStringArrayListExtra("INTENT_EXTRA_BASKET_PRODUCT_EANS")
    }

    @Provides
    fun provideAdapter(adapter: StockListAdapter): BasketViewBase {
        return adapter
    }

    @Provides
    fun provideAdapterListener(activity: StoreStockLevelActivity): BasketViewBase.BasketViewListener {
        return activity
    }

    @Provides
    fun provideMapper(mapper: StoreStockMapper): ApiService {
        return mapper
    }

    @Provides
    fun provideRequestType(activity: StoreStockLevelActivity): StoreRequestType? {
        // The extra's string, which may be null, goes to StoreRequestType.init unchecked.
        return StoreRequestType.init(activity.intent.getStringExtra("INTENT_EXTRA_STORE_REQUEST_TYPE"))
    }

    @Provides
    fun provideSynchronisationUseCase(useCase: BasketSynchroniserImpl): BasketSynchroniser {
        return useCase
    }

    @Provides
    fun provideView(activity: StoreStockLevelActivity): BasketView {
        return activity
    }
}
