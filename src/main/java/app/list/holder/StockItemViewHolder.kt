/*
 * Binds one store entry of a stock list into a product card: the store name, opening times and
 * distance fill the card's text fields, and each product stock entry is shown in a sub-row picked
 * by its stock level. bind first hides all five sub-rows, and rowForLevel and bindStockRow then
 * reveal only the rows this item fills. A tap on the whole card is routed through StockItemChecks
 * and storeRequestType to onStoreChanged or onStoreSelected, or does nothing. Instances are built
 * with Factory.create.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.view.BasketViewBase
import app.list.items.ProductItemViewData
import app.list.items.StoreItemViewData
import com.velnerix.bbm.app.net.model.product.ProductStockLevel
import com.velnerix.bbm.app.net.model.store.StoreRequestType
import app.view.binding3.ProductCardBinding
import app.view.binding3.SearchHintBinding
import com.velnerix.bbm.extension.isNotNull
import com.velnerix.bbm.extension.isVisible
import com.velnerix.bbm.extension.setVisibleIf

class StockItemViewHolder(
    private val callback: BasketViewBase.BasketViewListener,
    private val storeRequestType: StoreRequestType,
    private val binding: ProductCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StoreItemViewData) {
        // Tapping the image always reports onStoreSelected, whichever branch below sets the card's
        // own click.
        binding.productImage.setOnClickListener { onOpenClick(item) }
        // A recycled holder keeps its old visibility, so every row is hidden before this item
        // reveals the ones it uses.
        listOf(
            binding.shippingLayout,
            binding.ratingLayout,
            binding.badgeLayout,
            binding.priceLayout,
            binding.stockLayout
        ).forEach { it.root.setVisibleIf(false) }
        binding.priceText.text = item.storeName
        binding.divider.setVisibleIf(item.firstItem)
        binding.subtitleText.text = item.openingTimesText
        binding.titleText.text = item.distanceText

        // The first branch must stay first: it is the second branch's condition plus
        // CLICK_AND_COLLECT, so swapped it would never match.
        when {
            (StockItemChecks.isAvailableForSelection(item) || StockItemChecks.isDetailsAvailable(item)) &&
                    storeRequestType == StoreRequestType.CLICK_AND_COLLECT -> {
                itemView.setOnClickListener { onSelectClick(item) }
                itemView.isClickable = true
            }

            StockItemChecks.isAvailableForSelection(item) || StockItemChecks.isDetailsAvailable(item) -> {
                itemView.setOnClickListener { onDetailsClick(item) }
                itemView.isClickable = true
            }

            else -> {
                // A listener is still set here so that a listener from an earlier bound item is
                // replaced.
                itemView.setOnClickListener { onNoOpClick() }
                itemView.isClickable = false
            }
        }

        // Entries with the same stock level share one row, so the later entry overwrites the
        // earlier one's text; e.g. two InStock entries leave priceLayout showing the second.
        item.productItemViewData.forEach { bindStockRow(rowForLevel(it.stockLevel), it) }
        // stockLayout is never returned by rowForLevel, so only stockInfoData ever fills it.
        item.stockInfoData?.let { bindStockRow(binding.stockLayout, it) }
    }

    private fun rowForLevel(stockLevel: ProductStockLevel): SearchHintBinding {
        return when (stockLevel) {
            // NotStockedInStore and Invalid share one row.
            ProductStockLevel.NotStockedInStore, ProductStockLevel.Invalid -> binding.shippingLayout
            ProductStockLevel.InStock -> binding.priceLayout
            ProductStockLevel.LowStock -> binding.badgeLayout
            ProductStockLevel.OutOfStock -> binding.ratingLayout
        }
    }

    private fun bindStockRow(binding: SearchHintBinding, data: ProductItemViewData) {
        binding.root.setVisibleIf(true)
        // The parameter shadows the holder's own binding property, so the row content is written
        // to the passed row.
        with(binding) { bindRowContent(data) }
    }

    private fun SearchHintBinding.bindRowContent(data: ProductItemViewData) {
        iconImage.apply {
            setImageResource(data.availabilityIconResId ?: 0)
            // When there is no icon resource, the icon is hidden.
            setVisibleIf(data.availabilityIconResId.isNotNull())
        }

        titleText.text = data.stockAvailabilityDescription
        subtitleText.apply {
            setVisibleIf(shouldShowProducts(data))
            // Text is only set when the subtitle is shown, one product name per line.
            if (isVisible()) text = data.productNames.joinToString(System.lineSeparator())
        }
    }

    private fun shouldShowProducts(data: ProductItemViewData): Boolean {
        // STOCK requests never list product names, whatever the data holds.
        return storeRequestType != StoreRequestType.STOCK && data.productNames.isNotEmpty()
    }

    private fun onOpenClick(item: StoreItemViewData) {
        callback.onStoreSelected(item.store)
    }

    private fun onSelectClick(item: StoreItemViewData) {
        callback.onStoreChanged(item.store)
    }

    private fun onDetailsClick(item: StoreItemViewData) {
        callback.onStoreSelected(item.store)
    }

    private fun onNoOpClick() {
        // No behavior currently
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            callback: BasketViewBase.BasketViewListener,
            storeRequestType: StoreRequestType
        ): StockItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The card is not attached to the parent because RecyclerView attaches it itself.
            val binding = ProductCardBinding.inflate(inflater, parent, false)
            return StockItemViewHolder(callback, storeRequestType, binding)
        }
    }
}
