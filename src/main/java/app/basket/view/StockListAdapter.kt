package app.basket.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.items.ListItem
import app.list.items.LoadingSpinnerItem
import app.list.items.LocalPricingMessageItem
import app.list.items.NoStoresFoundItem
import bbm.stock.domain.model.ProductStockListItem
import bbm.stock.domain.model.ShowNearbyStoresStockListItem
import bbm.stock.domain.model.StoreStockListItem
import com.velnerix.bbm.app.basket.view.BasketListAdapter.BasketViewListener
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.basket.Basket
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import app.list.holder.LayoutViewHolder
import app.list.holder.NearbyStoresViewHolder
import app.list.holder.ProductStockViewHolder
import app.list.holder.SecondLayoutViewHolder
import app.list.holder.StockItemViewHolder
import app.list.holder.ThirdLayoutViewHolder
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import product.info.ProductInfoAdapter
import com.velnerix.bbm.app.net.image.ImageLoader
import mappers.StoreStockListMapper

internal class StockListAdapter(
    product: Product?,
    private val storeItemViewDataMapper: StoreStockListMapper,
    private val imageLoader: ImageLoader,
    private val productInfoAdapter: ProductInfoAdapter,
    private val storeRequestType: StoreRequestType,
    private val callback: BasketViewListener,
    private val featureFlags: FeatureFlagRepository
) : BasketListAdapter() {

    /**
     * Null when no product is given, so the list then has no product header row.
     */
    private var productStockListItem = product?.let(::ProductStockListItem)

    /**
     * Must be assigned before any buildItems call with showNearbyStores = true; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var showNearbyStoresStockListItem: ShowNearbyStoresStockListItem

    override fun getItemViewType(position: Int): Int =
        getItem(position).itemViewType

    override fun onBasketLoaded() {
        submitItems(buildItems(emptyList(), showNearbyStores = false))
    }

    override fun onBasketError() {
        submitItems(buildItems(listOf(loadingItem), false))
    }

    override fun setLoading(isRefresh: Boolean) {
        // A refresh replaces the nearby-stores row with a new instance; otherwise the existing one
        // is reused.
        if (isRefresh) showNearbyStoresStockListItem = ShowNearbyStoresStockListItem()
        submitItems(withLocalPricingMessage(buildItems(listOf(placeholderItem), true)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders not matched here, such as the plain layout holders, get no bound data.
        when (holder) {
            is ProductStockViewHolder -> holder.bindProductStock(getItem(position) as ProductStockListItem)
            is NearbyStoresViewHolder -> holder.bindNearbyStores(getItem(position) as ShowNearbyStoresStockListItem)
            is StockItemViewHolder -> holder.bind((getItem(position) as StoreStockListItem).storeItemViewData)
        }
    }

    // View types are the values returned by each list item's itemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // View types 1 to 5 map to fixed holders; every other value falls through to a store stock
        // row.
        1 -> ProductStockViewHolder.factory.create(
            parent,
            imageLoader,
            productInfoAdapter
        )

        2 -> NearbyStoresViewHolder.factory.create(parent, callback)
        3 -> LayoutViewHolder.factory.create(parent)
        4 -> ThirdLayoutViewHolder.factory.create(parent)
        5 -> SecondLayoutViewHolder.factory.create(parent)
        else -> StockItemViewHolder.factory.create(parent, callback, storeRequestType)
    }

    override fun clearBasket() {
        submitItems(buildItems(emptyList(), showNearbyStores = false))
    }

    override fun showBasket(stores: List<Store>, basket: Basket, showNearbyStores: Boolean) {
        if (showNearbyStores) {
            showNearbyStoresStockListItem = ShowNearbyStoresStockListItem()
        }
        // Only the first store (index 0) is flagged as first to the mapper.
        val storeItems = stores.mapIndexed { index, store ->
            StoreStockListItem(
                entity = store,
                storeItemViewData = storeItemViewDataMapper.toViewDataWithBasket(store, basket, index == 0)
            )
        }
        submitItems(withLocalPricingMessage(buildItems(storeItems, showNearbyStores = true)))
    }

    override fun showItems(stores: List<Store>, showNearbyStores: Boolean) {
        if (showNearbyStores) {
            showNearbyStoresStockListItem = ShowNearbyStoresStockListItem()
        }
        // An empty store list skips the lambda, so stores.last() is never called on it.
        val storeItems = stores.map {
            StoreStockListItem(
                entity = it,
                storeItemViewData = storeItemViewDataMapper.toViewData(
                    store = it,
                    displayDeliveryToStoreMessage = stores.last() == it,
                    pdpPostcodeFulfilmentIsEnabled = featureFlags.isEnabled(FeatureFlag.PdpPostcodeFulfilment)
                )
            )
        }
        submitItems(withLocalPricingMessage(buildItems(storeItems, showNearbyStores = true)))
    }

    /**
     * Order is always product header (if any), then the nearby-stores row (if requested), then the
     * given items.
     */
    private fun buildItems(list: List<ListItem<*>>, showNearbyStores: Boolean): MutableList<ListItem<*>> {
        return mutableListOf<ListItem<*>>().also {
            this.productStockListItem?.let { item ->
                it.add(item)
            }
            if (showNearbyStores) it.add(showNearbyStoresStockListItem)
            it.addAll(list)
        }
    }

    /**
     * Returns a copy with the message appended after every other row, only while the flag is on.
     */
    private fun withLocalPricingMessage(list: List<ListItem<*>>): MutableList<ListItem<*>> {
        return list.toMutableList().apply {
            if (featureFlags.isEnabled(FeatureFlag.LocalPricingMessaging)) {
                add(localPricingMessage)
            }
        }
    }

    /**
     * One instance of each is shared by every adapter of this class.
     */
    companion object {
        private val loadingItem = LoadingSpinnerItem()
        private val placeholderItem = NoStoresFoundItem()
        private val localPricingMessage = LocalPricingMessageItem()
    }
}
