/*
 * Builds the rows of a store stock list and hands them to submitList(). Each list goes through
 * buildItems(): the product header first when there is a product, then the nearby-stores row when
 * requested, then the given rows. Loading and store results are also passed through
 * withLocalPricingMessage(), which appends a pricing message when its feature flag is on. The
 * nearby-stores row is kept in a field and replaced only on a refresh or a result that shows
 * nearby stores. Store rows come from the mapper, with the first store flagged.
 */
package app.basket.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.items.ListItem
import app.list.items.LoadingSpinnerItem
import app.list.items.LocalPricingMessageItem
import app.list.items.NoStoresFoundItem
import app.list.items.ProductStockListItem
import app.list.items.UuidListItem as ShowNearbyStoresStockListItem
import app.list.items.StoreStockListItem
import app.basket.view.BasketViewBase.BasketViewListener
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
import app.stock.ApiService as StoreStockListMapper

class StockListAdapter(
    product: Product?,
    private val storeItemViewDataMapper: StoreStockListMapper,
    private val imageLoader: ImageLoader,
    private val productInfoAdapter: ProductInfoAdapter,
    private val storeRequestType: StoreRequestType,
    private val callback: BasketViewListener,
    private val featureFlags: FeatureFlagRepository
) : BasketViewBase() {

    /**
     * Fixed by the constructor argument; when the product is null, no list built here gets a
     * header row.
     */
    private var productStockListItem = product?.let(::ProductStockListItem)

    /**
     * The row a non-refresh load reuses; a refresh or a list with nearby stores makes a new one.
     */
    private var showNearbyStoresStockListItem = ShowNearbyStoresStockListItem()

    override fun getItemViewType(position: Int): Int =
        (getItem(position) as ListItem).itemViewType

    override fun onBasketLoaded() {
        // A loaded basket shows only the header, if any, with no nearby-stores row and no pricing
        // message.
        submitList(buildItems(emptyList(), showNearbyStores = false))
    }

    override fun onBasketError() {
        // The false argument is showNearbyStores, so the error list is the header, if any,
        // followed by the no-stores placeholder.
        submitList(buildItems(listOf(placeholderItem), false))
    }

    /**
     * With a product and the pricing flag on, this submits [product, nearby-stores row, spinner,
     * pricing message]. A non-refresh load keeps the existing nearby-stores row instance.
     */
    override fun setLoading(isRefresh: Boolean) {
        if (isRefresh) showNearbyStoresStockListItem = ShowNearbyStoresStockListItem()
        submitList(withLocalPricingMessage(buildItems(listOf(loadingItem), true)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of the three plain layout types match no branch and are left unbound.
        when (holder) {
            is ProductStockViewHolder -> holder.bindProductStock(getItem(position) as ProductStockListItem)
            is NearbyStoresViewHolder -> holder.bindNearbyStores(getItem(position) as ShowNearbyStoresStockListItem)
            is StockItemViewHolder -> holder.bind((getItem(position) as StoreStockListItem).storeItemViewData)
        }
    }

    // View types are the values returned by each list item's itemViewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // Types 1 to 5 each get a dedicated holder; any other value, including the store rows'
        // type, falls through to StockItemViewHolder.
        1 -> ProductStockViewHolder.create(
            parent,
            imageLoader,
            productInfoAdapter
        )

        2 -> NearbyStoresViewHolder.create(parent, callback)
        3 -> LayoutViewHolder.create(parent)
        4 -> ThirdLayoutViewHolder.create(parent)
        5 -> SecondLayoutViewHolder.create(parent)
        else -> StockItemViewHolder.create(parent, callback, storeRequestType)
    }

    override fun clearBasket() {
        submitList(buildItems(emptyList(), showNearbyStores = false))
    }

    override fun showBasket(stores: List<*>, basket: Basket, showNearbyStores: Boolean) {
        // The flag only decides whether a new nearby-stores row instance is made; the row is
        // included in the list either way.
        if (showNearbyStores) {
            showNearbyStoresStockListItem = ShowNearbyStoresStockListItem()
        }
        // Entries that are not Store are silently dropped. index == 0 marks only the first
        // remaining store, so [storeA, storeB] gives flags true and false.
        val storeItems = stores.filterIsInstance<Store>().mapIndexed { index, store ->
            StoreStockListItem(
                store = store,
                storeItemViewData = storeItemViewDataMapper.createBasketStoreInfo(store, basket, index == 0)
            )
        }
        submitList(withLocalPricingMessage(buildItems(storeItems, showNearbyStores = true)))
    }

    /**
     * Same shape as showBasket(), but without a basket; the mapper is also told whether this is a
     * STOCK request.
     */
    override fun showItems(list: List<*>, showNearbyStores: Boolean) {
        val stores = list.filterIsInstance<Store>()
        if (showNearbyStores) {
            showNearbyStoresStockListItem = ShowNearbyStoresStockListItem()
        }
        val storeItems = stores.mapIndexed { index, it ->
            StoreStockListItem(
                store = it,
                storeItemViewData = storeItemViewDataMapper.createStoreInfo(
                    it,
                    index == 0,
                    storeRequestType == StoreRequestType.STOCK
                )
            )
        }
        submitList(withLocalPricingMessage(buildItems(storeItems, showNearbyStores = true)))
    }

    private fun buildItems(list: List<ListItem>, showNearbyStores: Boolean): MutableList<ListItem> {
        // The order is fixed: header, then nearby-stores row, then the given rows, so positions of
        // the given rows shift by up to two.
        return mutableListOf<ListItem>().also {
            this.productStockListItem?.let { item ->
                it.add(item)
            }
            if (showNearbyStores) it.add(showNearbyStoresStockListItem)
            it.addAll(list)
        }
    }

    private fun withLocalPricingMessage(list: List<ListItem>): MutableList<ListItem> {
        // Works on a copy, so the argument list is not changed, and the message always comes last.
        return list.toMutableList().apply {
            if (featureFlags.isEnabled(FeatureFlag.LocalPricingMessaging)) {
                add(localPricingMessage)
            }
        }
    }

    /**
     * Single shared row instances, reused in every list that contains a spinner, placeholder or
     * pricing message.
     */
    companion object {
        private val loadingItem = LoadingSpinnerItem()
        private val placeholderItem = NoStoresFoundItem()
        private val localPricingMessage = LocalPricingMessageItem()
    }
}
