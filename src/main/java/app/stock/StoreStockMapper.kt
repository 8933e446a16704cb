/*
 * Turns a Store, and for the basket view a Basket, into StoreItemViewData with ProductItemViewData
 * rows, choosing icons, colours and localized strings from the Context. Both public entry points,
 * createStoreInfo and createBasketStoreInfo, share the helpers for name, opening times, distance,
 * quantity and highlight colour. They differ in the product rows: the first builds one row for the
 * constructor's product, and the second groups the store's stock products by computed stock level
 * and click-and-collect type. Branching throughout follows storeRequestType, fixed at
 * construction, and the store's optional clickAndCollect data.
 */
package app.stock

import android.content.Context
import bbm.stock.R
import com.velnerix.bbm.app.domain.model.Product
import com.velnerix.bbm.app.domain.model.StockProduct
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.ValsparProductAttributes
import com.velnerix.bbm.app.domain.model.basket.Basket
import app.list.items.ProductItemViewData
import app.list.items.StoreItemViewData
import com.velnerix.bbm.app.net.model.product.Availability
import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.store.BackendClickAndCollectProduct.ClickCollectType
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import com.velnerix.bbm.app.ui.contracts.ColorIds
import app.ui.contracts.DrawableIds
import com.velnerix.bbm.app.utils.DistanceUnit
import com.velnerix.bbm.app.util.StoreOpeningHoursFormatter as OpeningHoursFormatter
import com.velnerix.bbm.app.utils.StringFormatter
import utils.pairOf as pair

/**
 * product may be null, in which case every lookup by product?.ean passes a null EAN to
 * Store.getStockProduct.
 */
class StoreStockMapper(
        private val context: Context,
        private val product: Product?,
        private val storeRequestType: StoreRequestType,
        private val openingTimesFormatter: OpeningHoursFormatter) : ApiService {
    /**
     * The unit and the two fallback strings are read from resources once per mapper, so every
     * store mapped by one instance uses the same values.
     */
    private val distanceUnit = DistanceUnit.parseUnit(context.getString(R.string.distance_unit))
    private val noOpeningTimesText = context.getString(R.string.opening_times_unavailable)
    private val unknownStockText = context.getString(R.string.stock_unknown)

    /**
     * For NotStockedInStore the menu icon is used only when the store has click and collect and
     * the group holds every stock product of the store. For example, a store with 3 stock products
     * and a group of 3 gives menuIconResId, while a group of 2 gives closeIconResId; null
     * stockProducts counts as 0.
     */
    private fun stockIconFor(stockLevel: ProductStockLevel, store: Store, products: Collection<StockProduct>): Int {
        return when (stockLevel) {
            ProductStockLevel.LowStock -> DrawableIds.closeIconResId
            ProductStockLevel.InStock -> DrawableIds.searchIconResId
            ProductStockLevel.NotStockedInStore -> if (isClickCollectAvailable(store) && products.size == (store.stockProducts?.size ?: 0)) DrawableIds.menuIconResId else DrawableIds.closeIconResId
            ProductStockLevel.OutOfStock,
            ProductStockLevel.Invalid -> DrawableIds.menuIconResId
        }
    }

    /**
     * Untyped groups fall back to the request-type icon, which can be null; typed groups always
     * get an icon from the stock level.
     */
    private fun clickCollectIcon(clickCollectType: ClickCollectType?, stockLevel: ProductStockLevel, products: List<StockProduct>, store: Store): Int? =
            when (clickCollectType) {
                null -> requestTypeIcon(store)
                ClickCollectType.NEXT_DAY,
                ClickCollectType.SAME_DAY -> stockIconFor(stockLevel, store, products)
            }

    /**
     * Order matters: in STOCK mode a known quantity wins over the level. NotStockedInStore and
     * Invalid fall through to the wording chosen by group size, so 1 product gives the single
     * string and 0 or 2+ the multiple string.
     */
    private fun nextDayStockText(stockLevel: ProductStockLevel, products: Collection<StockProduct>, quantity: Int?): String = when {
        quantity != null && storeRequestType == StoreRequestType.STOCK -> context.getString(R.string.stock_quantity_format, quantity.toString())
        stockLevel == ProductStockLevel.OutOfStock -> context.getString(R.string.next_day_out_of_stock)
        stockLevel == ProductStockLevel.InStock -> context.getString(R.string.next_day_in_stock)
        stockLevel == ProductStockLevel.LowStock -> context.getString(R.string.next_day_low_stock)
        products.size == 1 -> context.getString(R.string.next_day_not_stocked_single)
        else -> context.getString(R.string.next_day_not_stocked_multiple)
    }

    /**
     * Same precedence as nextDayStockText, with the same-day strings.
     */
    private fun sameDayStockText(stockLevel: ProductStockLevel, products: Collection<StockProduct>, quantity: Int?): String = when {
        quantity != null && storeRequestType == StoreRequestType.STOCK -> context.getString(R.string.stock_quantity_format, quantity.toString())
        stockLevel == ProductStockLevel.OutOfStock -> context.getString(R.string.same_day_out_of_stock)
        stockLevel == ProductStockLevel.InStock -> context.getString(R.string.same_day_in_stock)
        stockLevel == ProductStockLevel.LowStock -> context.getString(R.string.same_day_low_stock)
        products.size == 1 -> context.getString(R.string.same_day_not_stocked_single)
        else -> context.getString(R.string.same_day_not_stocked_multiple)
    }

    /**
     * Builds the grouping key, with the level as first and the click-and-collect type as second.
     * Fulfilment centre availability Available overrides the store; store Available or OutOfStock
     * is refined by basket quantities; anything else is NotStockedInStore.
     */
    private fun stockLevelAndType(it: StockProduct, basket: Basket) =
            pair(
                    when(it.fulfilmentCenterAvailability) {
                        Availability.Available-> ProductStockLevel.InStock
                        else -> when(it.availability) {
                            Availability.Available, Availability.OutOfStock -> basketStockLevel(basket, it)
                            else -> ProductStockLevel.NotStockedInStore
                        }
                    },
                    it.clickAndCollectType)

    /**
     * Joins with single spaces, e.g. description "Paint" with colour name "Sky" and code "12"
     * gives "Paint Sky 12".
     */
    private fun appendColorSuffix(originalDescription: String, attributes: ValsparProductAttributes) =
            "$originalDescription ${attributes.colorName} ${attributes.colorCode}"

    /**
     * A null description stays null and is dropped by productDescriptions; the colour suffix is
     * added only for non-base products found in the basket.
     */
    private fun productDescription(basket: Basket, it: StockProduct): String? {
        val description = it.description
        val valsparProductAttributes = findVsparAttributes(basket, it.ean)
        return if (description != null && valsparProductAttributes != null && !valsparProductAttributes.isBaseProduct)
            appendColorSuffix(description, valsparProductAttributes)
        else
            description
    }

    private fun productDescriptions(basket: Basket, stockProducts: List<StockProduct>) =
            stockProducts.mapNotNull { productDescription(basket, it) }

    /**
     * Takes the first basket item whose EAN equals the given one, so a null EAN matches an item
     * whose EAN is also null.
     */
    private fun findVsparAttributes(basket: Basket, ean: String?): ValsparProductAttributes? {
        return basket.basketItems
                .firstOrNull { it.fullProduct.ean == ean }
                ?.let { it.fullProduct?.valsparAttributes }
    }

    /**
     * CLICK_AND_COLLECT uses the backend description or empty; STOCK formats the product quantity
     * or shows the unknown-stock text; other request types give empty.
     */
    private fun availabilityText(store: Store): String =
        when(storeRequestType){
            StoreRequestType.CLICK_AND_COLLECT -> store.clickAndCollect?.availabilityDescription ?: ""
            StoreRequestType.STOCK -> stockQuantity(store)?.let { context.getString(R.string.stock_quantity_format, it.toString()) } ?: unknownStockText
            else -> ""
        }

    /**
     * A null result means no icon. In STOCK mode an icon is returned only when the product's stock
     * entry has both a level and a description.
     */
    private fun requestTypeIcon(store: Store): Int? =
            when (storeRequestType) {
                StoreRequestType.CLICK_AND_COLLECT ->
                    when (store.clickAndCollect?.tickAvailability) {
                        null -> null
                        Store.ClickAndCollect.Availability.ALL_AVAILABLE -> DrawableIds.searchIconResId
                        Store.ClickAndCollect.Availability.SOME_AVAILABLE -> DrawableIds.closeIconResId
                        else -> DrawableIds.menuIconResId
                    }

                StoreRequestType.STOCK ->
                    store.getStockProduct(product?.ean)?.let {
                        if (it.stockLevel != null && it.description != null) it.stockLevel?.icon else null
                    }

                else -> null
            }

    /**
     * Stores without a distance get an empty string rather than a formatted zero.
     */
    private fun distanceText(store: Store) =
            store.distance
                    ?.let { context.getString(R.string.store_distance_format, StringFormatter.formatDistance(it.toDouble(), distanceUnit)) }
                    ?: ""

    /**
     * Only click-and-collect stores with SOME_AVAILABLE are highlighted with the error colour;
     * every other case uses the hint colour.
     */
    private fun availabilityVisibility(store: Store) =
            when(storeRequestType){
                StoreRequestType.CLICK_AND_COLLECT ->
                    when(store.clickAndCollect?.availability){
                            Store.ClickAndCollect.Availability.SOME_AVAILABLE -> ColorIds.errorTextColor
                            else -> ColorIds.hintTextColor
                    }
                else -> ColorIds.hintTextColor
            }

    private fun openingTimesText(store: Store): String {
        // Without click and collect data the opening times for today are shown
        val today = store.clickAndCollect?.let { it.showOpeningTimesFor == Store.ClickAndCollect.OpeningTimeDay.TODAY } ?: true
        // Stores without opening times get the fixed unavailable text.
        return store.openingTimes?.let { openingTimesFormatter.formatOpeningTimes(today, it) } ?: noOpeningTimesText
    }

    private fun stockQuantity(store: Store) = store.getStockProduct(product?.ean)?.quantity

    /**
     * Compares store quantity with the quantity of the same EAN already in the basket, counting 0
     * when absent. Store 3 with basket 3 gives LowStock, basket 2 gives InStock, and store 0 gives
     * OutOfStock whatever the basket holds.
     */
    private fun basketStockLevel(basket: Basket, stockProduct: StockProduct): ProductStockLevel {

        val quantityInBasket = basket.basketItems.find { it.fullProduct.ean == stockProduct.ean }?.quantity ?: 0

        val quantity = stockProduct.quantity
        return when {
            quantity == null -> ProductStockLevel.NotStockedInStore
            quantity == 0 -> ProductStockLevel.OutOfStock
            quantity <= quantityInBasket -> ProductStockLevel.LowStock
            else -> ProductStockLevel.InStock
        }
    }

    /**
     * Null when the store has no entry for the product or the entry has no level.
     */
    private fun stockLevel(store: Store): ProductStockLevel? {
        return store.getStockProduct(product?.ean)?.stockLevel
    }

    /**
     * Training-ready stores always get the menu icon, as do entries missing a level or
     * description.
     */
    private fun stockLevelIcon(store: Store): Int {
        val stockProduct = store.getStockProduct(product?.ean)
        return if (stockProduct?.stockLevel == null
                || stockProduct.description == null
                || store.clickAndCollect?.trainingReadyStore == true)
            DrawableIds.menuIconResId
        else
            stockProduct.stockLevel?.icon ?: DrawableIds.menuIconResId
    }

    /**
     * The training-ready check comes first and overrides any level. A missing quantity is shown as
     * 0, e.g. an InStock row reads "0 " followed by the in-stock label.
     */
    private fun stockStatusText(stockLevel: ProductStockLevel?, store: Store): String =
        when {
            isTrainingReadyStore(store) -> context.getString(R.string.training_ready_store_label)
            stockLevel == ProductStockLevel.InStock -> (stockQuantity(store) ?: 0).toString() + " " + context.getString(R.string.in_stock_label)
            stockLevel == ProductStockLevel.LowStock -> context.getString(R.string.low_stock_quantity_format, (stockQuantity(store) ?: 0).toString())
            stockLevel == ProductStockLevel.OutOfStock -> context.getString(R.string.out_of_stock_label)
            else -> context.getString(R.string.not_stocked_label)
        }

    private fun clickCollectAvailabilityText(store: Store): String =
            when (store.clickAndCollect?.availability) {
                Store.ClickAndCollect.Availability.ALL_AVAILABLE -> context.getString(R.string.click_collect_all_available)
                Store.ClickAndCollect.Availability.SOME_AVAILABLE -> context.getString(R.string.click_collect_some_available)
                else -> ""
            }

    private fun isClickAndCollect() = storeRequestType == StoreRequestType.CLICK_AND_COLLECT

    /**
     * A store without click-and-collect data counts as unavailable.
     */
    private fun isClickCollectAvailable(store: Store): Boolean =
            store.clickAndCollect?.isClickCollectAvailable ?: false

    private fun isTrainingReadyStore(store: Store): Boolean =
            store.clickAndCollect?.trainingReadyStore ?: false

    /**
     * True only for training-ready stores whose availability is ALL_AVAILABLE or SOME_AVAILABLE;
     * it selects which text createStoreInfo uses.
     */
    private fun isSomeOrAllAvailable(store: Store): Boolean {
        val tickAvailability = store.clickAndCollect?.availability
        return (isTrainingReadyStore(store) && (tickAvailability ==  Store.ClickAndCollect.Availability.ALL_AVAILABLE || tickAvailability ==  Store.ClickAndCollect.Availability.SOME_AVAILABLE))
    }

    /**
     * One row per distinct (level, type) key, in order of first appearance because groupBy keeps
     * insertion order. Each row's text comes from levelText when showsLevelText holds, otherwise
     * from tickText, and carries the store's availability.
     */
    private fun groupStockByLevel(s: Store, basket: Basket) =
            (s.stockProducts ?: emptyList())
                    .groupBy { stockLevelAndType(it, basket) }
                    .mapValues { (clickCollect, products) ->
                        ProductItemViewData(
                                clickCollect.first,
                                clickCollectIcon(clickCollect.second, clickCollect.first, products, s),
                                productDescriptions(basket, products),
                                if (showsLevelText(clickCollect.second, clickCollect.first, s)) {
                                    levelText(clickCollect.second, clickCollect.first, s)
                                }
                                else {
                                    tickText(clickCollect.second, clickCollect.first, s, products)
                                },
                                s.clickAndCollect?.availability
                        )
                    }.values

    /**
     * Used when click and collect is unavailable. It gives a single row listing every stock
     * product's description under the unavailable label, with ALL_NOT_AVAILABLE.
     */
    private fun emptyStockList(s: Store, basket: Basket) = listOf(ProductItemViewData(
            ProductStockLevel.NotStockedInStore,
            DrawableIds.menuIconResId,
            productDescriptions(basket, s.stockProducts ?: emptyList()),
            context.getString(R.string.click_collect_unavailable),
            Store.ClickAndCollect.Availability.ALL_NOT_AVAILABLE
    ))

    /**
     * The level defaults to OutOfStock when the store has no level for the product, and the
     * description list stays empty.
     */
    private fun outOfStockEntry(it: Store) = ProductItemViewData(
                stockLevel(it) ?: ProductStockLevel.OutOfStock,
                stockLevelIcon(it),
                emptyList(),
                stockStatusText(stockLevel(it), it))

    /**
     * Holds only for training-ready stores. Typed groups also need InStock or LowStock, and
     * untyped groups need tickAvailability ALL_AVAILABLE or SOME_AVAILABLE.
     */
    private fun showsLevelText(clickCollectType: ClickCollectType?, stockLevel: ProductStockLevel, s: Store): Boolean {

        val availability = s.clickAndCollect?.tickAvailability
        return when (clickCollectType) {
            ClickCollectType.NEXT_DAY,
            ClickCollectType.SAME_DAY -> {
                    isTrainingReadyStore(s) && (stockLevel == ProductStockLevel.InStock || stockLevel == ProductStockLevel.LowStock)
                }
            else -> {
                ((isTrainingReadyStore(s)) &&(availability == Store.ClickAndCollect.Availability.ALL_AVAILABLE || availability == Store.ClickAndCollect.Availability.SOME_AVAILABLE))
            }
        }
    }

    /**
     * Both NEXT_DAY and SAME_DAY read the next_day strings here. Untyped rows map tickAvailability
     * instead, and other levels or availabilities give an empty string.
     */
    private fun levelText(clickCollectType: ClickCollectType?, stockLevel: ProductStockLevel, s: Store): String =
            when (clickCollectType) {
                ClickCollectType.NEXT_DAY,
                ClickCollectType.SAME_DAY ->
                    when (stockLevel) {
                        ProductStockLevel.LowStock -> context.getString(R.string.next_day_low_stock)
                        ProductStockLevel.InStock -> context.getString(R.string.next_day_in_stock)
                        else -> ""
                    }
                else -> {
                    when (s.clickAndCollect?.tickAvailability) {
                        Store.ClickAndCollect.Availability.ALL_AVAILABLE -> context.getString(R.string.next_day_in_stock)
                        Store.ClickAndCollect.Availability.SOME_AVAILABLE -> context.getString(R.string.next_day_low_stock)
                        else -> ""
                    }
                }
            }

    /**
     * Builds a single product row for the constructor's product. Training-ready stores with some
     * or all available show the click-and-collect text, and the rest show availabilityText. The
     * extra out-of-stock row is added only when showOutOfStock is set.
     */
    override fun createStoreInfo(s: Store, firstStoreItem: Boolean, showOutOfStock: Boolean) = StoreItemViewData(
                    firstStoreItem,
                    s.name,
                    isClickAndCollect(),
                    openingTimesText(s),
                    distanceText(s),
                    stockQuantity(s),
                    availabilityVisibility(s),
                    listOf(ProductItemViewData(
                            stockLevel(s) ?: ProductStockLevel.NotStockedInStore,
                            requestTypeIcon(s),
                            emptyList(),
                            if (isSomeOrAllAvailable(s)) clickCollectAvailabilityText(s) else availabilityText(s),
                            s.clickAndCollect?.availability)),
                    s,
                    if (showOutOfStock) outOfStockEntry(s) else null)

    /**
     * Basket rows are grouped only when click and collect is available for the store; otherwise
     * one unavailable row is shown. This view never adds an out-of-stock row.
     */
    override fun createBasketStoreInfo(s: Store, basket: Basket, firstStore: Boolean) =
            StoreItemViewData(
                    firstStore,
                    s.name,
                    isClickAndCollect(),
                    openingTimesText(s),
                    distanceText(s),
                    stockQuantity(s),
                    availabilityVisibility(s),
                    if (isClickCollectAvailable(s)) groupStockByLevel(s, basket) else emptyStockList(s, basket),
                    s, null)

    /**
     * The quantity passed on is the constructor product's stock quantity, not one tied to the
     * grouped products; untyped groups use availabilityText.
     */
    private fun tickText(clickCollectType: ClickCollectType?, stockLevel: ProductStockLevel, s: Store, products: Collection<StockProduct>) =
            when (clickCollectType) {
                ClickCollectType.NEXT_DAY -> nextDayStockText(stockLevel, products, stockQuantity(s))
                ClickCollectType.SAME_DAY -> sameDayStockText(stockLevel, products, stockQuantity(s))
                null -> availabilityText(s)
            }

}
