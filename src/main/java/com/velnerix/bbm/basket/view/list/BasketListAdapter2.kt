/*
 * Drives the basket screen's RecyclerView rows: each BasketListItem reports an enum view type
 * whose ordinal picks the holder to create, and then the holder's class picks which bind call
 * receives the item. showItems is the entry point for new data. It notes where the totals row
 * sits, stores a copy through submitList and forces a full rebind. That stored totals index feeds
 * a scroll action added when the adapter is attached, which on each scroll calls the listener's
 * showLoading or onRetry depending on where the totals row is against the viewport. Flags and
 * helpers given to the constructor are passed on to the holders that need them.
 */
package com.velnerix.bbm.basket.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.CheckoutStateResolver
import com.velnerix.bbm.app.domain.model.basket.BasketItem
import com.velnerix.bbm.app.domain.model.basket.BasketListItem
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.APPLY_DISCOUNT_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.BASKET_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.BASKET_TOTALS
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.BULK_THRESHOLD_INFO_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.EMPTY_BASKET_LARGE_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.EMPTY_BASKET_SMALL_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.LOYALTY_CARD_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.MARKETPLACE_INFO_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.MESSAGE_DIVIDER_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.PAYMENT_INFO_FOOTER
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.PROMOTION_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.REMOVED_INFO_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.SAVED_FOR_LATER_DESCRIPTION
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.SAVED_FOR_LATER_HEADING
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.SAVED_FOR_LATER_ITEM
import com.velnerix.bbm.app.domain.model.basket.BasketListItem.BasketListItemViewType.SELLER_HEADER_ITEM
import com.velnerix.bbm.app.domain.model.basket.PromotionItem
import com.velnerix.bbm.app.domain.model.basket.SavedForLaterItem
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.app.utils.PriceFormatter
import app.basket.items.BasketTotalsItem
import app.basket.items.BulkThresholdInfoItem
import app.basket.items.EmptyBasketLargeItem
import app.basket.items.EmptyBasketSmallItem
import app.basket.items.LoyaltyCardItem
import app.basket.items.MarketplaceInfoItem
import app.basket.items.SellerHeaderItem
import com.velnerix.bbm.extension.addOnScrolledAction
import com.velnerix.bbm.extension.getLinearLayoutManager
import app.config2.AccountSettings
import com.velnerix.bbm.app.net.image.ImageLoader
import app.navigation2.IntentFactory
import app.storage.PreferencesManager
import app.basket.viewholder.AppConfiguredViewHolder
import app.basket.viewholder.BasketItemViewHolder
import app.basket.viewholder.BasketMessageViewHolder
import app.basket.viewholder.BasketRemoveViewHolder
import app.basket.viewholder.BasketSectionViewHolder
import app.basket.viewholder.BasketTotalsViewHolder
import app.basket.viewholder.BulkThresholdViewHolder
import app.basket.viewholder.EmptyBasketLargeViewHolder
import app.basket.viewholder.EmptyBasketSmallViewHolder
import app.basket.viewholder.EmptyStateDetailViewHolder
import app.basket.viewholder.EmptyStateViewHolder
import app.basket.viewholder.LoyaltyCardViewHolder
import app.basket.viewholder.MarketplaceInfoViewHolder
import app.basket.viewholder.ProductInfoViewHolder
import app.basket.viewholder.PromotionViewHolder
import app.basket.viewholder.SavedForLaterViewHolder
import app.basket.viewholder.SellerViewHolder

/**
 * Apart from callback and featureFlagsRepository, the constructor values are used only to build
 * holders in onCreateViewHolder.
 */
class BasketListAdapter2(
    private val callback: BasketListAdapter.BasketListListener,
    private val imageLoader: ImageLoader,
    private val appConfig: AccountSettings,
    private val pricePrefixSuffixResolver: PriceFormatter,
    private val intentResolver: IntentResolver,
    private val preferencesManager: PreferencesManager,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val checkoutButtonStateResolver: CheckoutStateResolver,
    private val activityIntentProvider: IntentFactory
) : BasketListAdapter() {

    /**
     * Holds the same list object last given to submitList. It starts empty, and getCurrentList
     * hands it back without copying.
     */
    private var items: MutableList<BasketListItem>? = ArrayList()
    /**
     * Index of the first BasketTotalsItem in the list given to showItems, or -1 when there is
     * none. Only showItems updates it, so a list submitted any other way leaves it at its earlier
     * value.
     */
    private var totalsPosition = -1
    /**
     * Read once when the adapter is built, so every BasketItemViewHolder it creates gets this
     * value even if the flag changes later.
     */
    private val fulfilmentOptionsEnabled = featureFlagsRepository.isEnabled(FeatureFlag.BasketFulfilmentOptions)

    public override fun getCurrentList(): MutableList<Any?> {
        return this.items as MutableList<Any?>
    }

    /**
     * The enum ordinal is the Int view type that onCreateViewHolder compares against. Every row
     * must be a BasketListItem, or this cast throws.
     */
    public override fun getItemViewType(position: Int): Int = (getItem(position) as BasketListItem).itemViewType.ordinal

    /**
     * Calls the parent first, then keeps the list locally so getCurrentList and clearItems see it.
     */
    public override fun submitList(list: MutableList<Any?>?) {
        super.submitList(list)
        this.items = list as MutableList<BasketListItem>?
    }

    override fun clearItems() {
        // currentList resolves to the getCurrentList override above, so this is the list stored by
        // submitList.
        val items = currentList
        // Rebinds only the totals row of currentList; when that list has no totals row, nothing
        // is rebound.
        val totalsIndex = findTotalsIndex(items)
        if (totalsIndex != -1) notifyItemChanged(totalsIndex)
    }

    override fun showItems(items: List<*>) {
        // Computed before submitting so the scroll check uses this list's index; for example, rows
        // [item, item, totals] give 2.
        totalsPosition = findTotalsIndex(items)

        // A fresh copy is stored, so later changes to the caller's list don't alter the rows held
        // here.
        val temp = mutableListOf<Any?>().apply { addAll(items) }
        submitList(temp)
        // Rebinds every row after submitting, whatever the parent's submitList does with the list.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Runs on each scroll. A true result calls showLoading and a false one calls onRetry, so
        // the listener can receive the same call many times in a row.
        recyclerView.addOnScrolledAction {
            if (recyclerView.getLinearLayoutManager().isTotalsBeyondViewport()) {
                callback.showLoading()
            } else {
                callback.onRetry()
            }
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, picks the bind call, and the item at the position
        // must be the matching type or the cast throws. Holders of types not checked here get no
        // bind call.
        if (holder is LoyaltyCardViewHolder) {
            holder.bindItem(getItem(position) as LoyaltyCardItem)
        } else if (holder is PromotionViewHolder) {
            holder.bindPromotion(getItem(position) as PromotionItem)
        } else if (holder is BasketMessageViewHolder) {
            // This holder is shown without reading the item at the position.
            holder.showMessage()
        } else if (holder is BulkThresholdViewHolder) {
            holder.bindBulkThreshold(getItem(position) as BulkThresholdInfoItem)
        } else if (holder is BasketItemViewHolder) {
            holder.bind(getItem(position) as BasketItem)
        } else if (holder is BasketTotalsViewHolder) {
            holder.bindTotals(getItem(position) as BasketTotalsItem)
        } else if (holder is SavedForLaterViewHolder) {
            holder.bindSavedItem(getItem(position) as SavedForLaterItem)
        } else if (holder is EmptyBasketLargeViewHolder) {
            holder.bindItem(getItem(position) as EmptyBasketLargeItem)
        } else if (holder is EmptyBasketSmallViewHolder) {
            holder.bindItem(getItem(position) as EmptyBasketSmallItem)
        } else if (holder is SellerViewHolder) {
            holder.bindSeller(getItem(position) as SellerHeaderItem)
        } else if (holder is MarketplaceInfoViewHolder) {
            holder.bindItem(getItem(position) as MarketplaceInfoItem)
        }
    }

    /**
     * Compares against the ordinal from getItemViewType. Any value with no branch here falls
     * through to ProductInfoViewHolder.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == APPLY_DISCOUNT_ITEM.ordinal -> BasketRemoveViewHolder.create(parent, callback)
        viewType == LOYALTY_CARD_ITEM.ordinal -> LoyaltyCardViewHolder.create(parent)
        viewType == PROMOTION_ITEM.ordinal -> PromotionViewHolder.create(parent, callback)
        viewType == REMOVED_INFO_ITEM.ordinal -> BasketMessageViewHolder.create(parent)
        viewType == BULK_THRESHOLD_INFO_ITEM.ordinal -> BulkThresholdViewHolder.create(parent)
        // LocalPricingMessaging is read from the repository each time a holder is created, unlike
        // fulfilmentOptionsEnabled, which was fixed at construction.
        viewType == BASKET_ITEM.ordinal -> BasketItemViewHolder.create(
            parent,
            callback,
            imageLoader,
            pricePrefixSuffixResolver,
            appConfig,
            featureFlagsRepository.isEnabled(FeatureFlag.LocalPricingMessaging),
            preferencesManager,
            fulfilmentOptionsEnabled
        )

        viewType == BASKET_TOTALS.ordinal -> BasketTotalsViewHolder.create(
            parent,
            callback,
            appConfig,
            checkoutButtonStateResolver,
            featureFlagsRepository.isEnabled(FeatureFlag.LocalPricingMessaging),
            preferencesManager
        )

        viewType == SAVED_FOR_LATER_HEADING.ordinal -> EmptyStateDetailViewHolder.create(parent)
        viewType == SAVED_FOR_LATER_DESCRIPTION.ordinal -> EmptyStateViewHolder.create(parent)
        viewType == SAVED_FOR_LATER_ITEM.ordinal -> SavedForLaterViewHolder.create(
            parent,
            callback,
            imageLoader,
            pricePrefixSuffixResolver,
            appConfig
        )

        viewType == EMPTY_BASKET_LARGE_ITEM.ordinal -> EmptyBasketLargeViewHolder.create(parent, callback)
        viewType == EMPTY_BASKET_SMALL_ITEM.ordinal -> EmptyBasketSmallViewHolder.create(parent, callback)
        // This holder gets the whole flag repository rather than a single flag value.
        viewType == PAYMENT_INFO_FOOTER.ordinal -> AppConfiguredViewHolder.create(
            parent,
            appConfig,
            intentResolver,
            featureFlagsRepository,
            activityIntentProvider
        )
        viewType == SELLER_HEADER_ITEM.ordinal -> SellerViewHolder.create(parent)
        viewType == MARKETPLACE_INFO_ITEM.ordinal -> MarketplaceInfoViewHolder.create(parent)
        viewType == MESSAGE_DIVIDER_ITEM.ordinal -> BasketSectionViewHolder.create(parent)
        else -> ProductInfoViewHolder.create(parent)
    }

    /**
     * Returns the index of the first BasketTotalsItem, leaving the loop early through the inline
     * forEachIndexed. An empty list, or one without a totals row, gives -1.
     */
    private fun findTotalsIndex(list: List<*>): Int {
        list.forEachIndexed { index, basketListItem -> if (basketListItem is BasketTotalsItem) return index }
        return -1
    }

    // True when there is no totals row, when it is shown on screen, or when the layout position check passes it.
    private fun LinearLayoutManager.isTotalsBeyondViewport(): Boolean {
        // With no totals row known, the check reports true at once, so scrolling calls
        // showLoading.
        if (totalsPosition == -1) return true

        // findViewByPosition gives null when the totals row is not laid out, and that counts as
        // not visible. The true arguments ask for the whole row to be within the layout's bounds,
        // with its edges counted as inside.
        val isTotalsVisible = findViewByPosition(totalsPosition)?.let {
            isViewPartiallyVisible(it, true, true)
        } ?: false

        // The comparison is strict. With totals at index 5, a last visible position of 6 or more
        // gives true, while 5 leaves the answer to the view check above.
        val totalsVisibleOrBehind = findLastVisibleItemPosition() > totalsPosition

        return isTotalsVisible || totalsVisibleOrBehind
    }
}
