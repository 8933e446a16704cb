package bbm.stock.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.view.BasketViewBase
import app.ui.contracts.BasketView
import app.ui.contracts.LocationStoreView
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.place.model.Location
import com.velnerix.bbm.placesearch.view.PlaceSearchActivity
import javax.inject.Inject

/**
 * Stock of a product (or of the basket's products, by EAN) across stores: a list that the injected
 * adapter fills. StoreStockModule reads the extras written by the intent builders below.
 */
class StoreStockLevelActivity : BaseActivity(), BasketView, BasketViewBase.BasketViewListener {

    @Inject
    lateinit var presenter: LocationStoreView

    @Inject
    lateinit var stockAdapter: BasketViewBase

    override fun createPresenter(): LocationStoreView = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@StoreStockLevelActivity)
            adapter = stockAdapter
        })
        presenter.onCreate()
    }

    override fun showBasketItems(items: List<*>, basket: Basket, includingRecipeInfo: Boolean) =
        stockAdapter.showBasket(items, basket, includingRecipeInfo)

    override fun showProducts(products: List<*>, numberOfItems: Boolean) =
        stockAdapter.showItems(products, numberOfItems)

    override fun onBasketUpdated() = stockAdapter.onBasketLoaded()

    override fun showError(message: String) = stockAdapter.onBasketError()

    override fun clearBasket() = stockAdapter.clearBasket()

    override fun showProgress() = stockAdapter.setLoading(true)

    // The list keeps its rows: setLoading would show the loading row again.
    override fun hideProgress() = Unit

    override fun hideLoading() = Unit

    override fun showEmptyBasket() = stockAdapter.showItems(emptyList<Any>(), false)

    override fun showEmpty() = showEmptyBasket()

    // The presenter calls this once the chosen store is the user's store: the screen closes with it.
    override fun showStoreDetails(store: Store) {
        setResult(Activity.RESULT_OK, Intent().putExtra("INTENT_EXTRA_STORE", store))
        finish()
    }

    // No store header on this screen.
    override fun setStore(store: Store) = Unit

    override fun onStoreSelected(storeDetails: Store) = presenter.showStoreDetails(storeDetails)

    override fun onStoreChanged(store: Store) = presenter.showStoreDetails(store)

    // The switch (on at first): only the stores holding the products, or every store near the place.
    override fun onToggle(zoneAdded: Boolean) = presenter.setBusy(zoneAdded)

    // The presenter asks on create: where to look for stores (the place search, the user's own
    // location among its choices).
    override fun retry() = startActivityForResult(PlaceSearchActivity.createIntent(this, null), PLACE_SEARCH_REQUEST_CODE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val placeName = data?.getStringExtra("INTENT_PLACE_NAME")
        val location = data?.getParcelableExtra<Location>("INTENT_PLACE_LOCATION")
        if (requestCode == PLACE_SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK && placeName != null && location != null) {
            presenter.showLocationMessage(placeName, location)
        }
    }

    override fun prepareStoreList() = stockAdapter.setLoading(true)

    override fun showCheckout() = Unit

    override fun setCheckoutEnabled(state: Boolean) = Unit

    override fun navigateHome() = finish()

    override fun navigateBack() = finish()

    override fun navigateBack6() = finish()

    companion object {
        private const val PLACE_SEARCH_REQUEST_CODE = 110
        private const val INTENT_EXTRA_PRODUCT = "INTENT_EXTRA_PRODUCT"
        private const val INTENT_EXTRA_BASKET_PRODUCT_EANS = "INTENT_EXTRA_BASKET_PRODUCT_EANS"
        private const val INTENT_EXTRA_STORE_REQUEST_TYPE = "INTENT_EXTRA_STORE_REQUEST_TYPE"

        /**
         * Click & collect stores for the basket's products; the EANs go as a string list.
         */
        fun newIntent(context: Context, eans: List<String>) =
            Intent(context, StoreStockLevelActivity::class.java)
                .putStringArrayListExtra(INTENT_EXTRA_BASKET_PRODUCT_EANS, ArrayList(eans))
                .putExtra(INTENT_EXTRA_STORE_REQUEST_TYPE, StoreRequestType.CLICK_AND_COLLECT.name)

        /**
         * The type goes by its enum name, which StoreRequestType.init reads back; a null product
         * leaves the product extra out.
         */
        fun newStoreRequestIntent(context: Context, storeRequestType: StoreRequestType, product: Product?) =
            Intent(context, StoreStockLevelActivity::class.java)
                .putExtra(INTENT_EXTRA_STORE_REQUEST_TYPE, storeRequestType.name)
                .apply { product?.let { putExtra(INTENT_EXTRA_PRODUCT, it) } }
    }
}
