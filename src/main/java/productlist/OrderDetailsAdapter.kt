/*
 * Supplies RecyclerView rows for an order's details, from delivery headers and basket items to
 * price totals and payment rows. Each item's view type is the ordinal of its OrderItemType.
 * onCreateViewHolder maps that ordinal to a holder class, and onBindViewHolder dispatches on the
 * holder class and casts the item at the same position to the model that holder expects. The two
 * methods must agree. For example, a BASKET_ITEM item gives BASKET_ITEM.ordinal, gets a
 * BasketItemViewHolder, and is then cast to OrderHistoryProductItem, so an item whose type and
 * class disagree fails with ClassCastException at bind. setProducts replaces the whole list.
 */
package productlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapters.BasketItemViewHolder
import app.checkout.adapters.ClickCollectViewHolder
import app.checkout.adapters.DeliveryPriceViewHolder
import app.checkout.adapters.DepositPayViewHolder
import app.checkout.adapters.InvoicesHeaderViewHolder
import app.checkout.adapters.OutstandingBalanceViewHolder
import app.checkout.adapters.PayOnDeliveryViewHolder
import app.checkout.adapters.PromotionViewHolder
import app.checkout.adapters.ReturnViewHolder
import app.checkout.adapters.SimpleViewHolder
import app.checkout.adapters.SubtotalViewHolder
import app.checkout.adapters.TotalPriceViewHolder
import app.config2.AccountSettings
import app.delivery.headers.CourierDeliveryViewHolder
import app.delivery.headers.EstimatedDeliveryViewHolder
import app.delivery.headers.FulfilmentCenterViewHolder
import app.delivery.headers.LockerDeliveryHeaderViewHolder
import app.delivery.headers.StandardDeliveryHeaderViewHolder
import app.delivery.headers.StoreDeliveryViewHolder
import app.delivery.headers.TransportCompanyDeliveryHeaderViewHolder
import com.velnerix.bbm.app.net.image.ImageLoader
import app.orderhistory.holders.HelpMessageViewHolder
import app.orderhistory.holders.LoyaltyCardViewHolder
import app.orderhistory.holders.OrderTotalViewHolder
import app.orderhistory.holders.PaymentViewHolder
import app.orderhistory.holders.PlaceholderViewHolder
import app.order.items.ClickCollectHeaderItem
import app.order.items.DeliveryCostOrRefundItem
import app.order.items.DepositPayItem
import app.order.items.InvoicesHeaderItem
import app.order.items.LoyaltyCardItem
import app.order.items.OrderHistoryProductItem
import app.order.items.OrderListItem
import app.order.items.OutStandingBalanceItem
import app.order.items.PayOnDeliveryItem
import app.order.items.PaymentCardItem
import app.order.items.PaymentItem
import app.order.items.PromotionItem
import app.order.items.ReturnHeaderItem
import app.order.items.SubTotalPriceItem
import app.order.items.TotalPriceOrRefundItem
import app.orderhistory.model.BulkDeliveryItem as BulkDeliveryHeaderItem
import app.orderhistory.model.CourierDeliveryItem as CourierDeliveryHeaderItem
import app.orderhistory.model.FulfilmentCentreDeliveryItem as FulfilmentCenterDeliveryHeaderItem
import app.orderhistory.model.HomeDeliveryItem as HomeDeliveryHeaderItem
import app.orderhistory.model.LockerDeliveryItem as LockerDeliveryHeaderItem
import app.orderhistory.model.MarketplaceDeliveryItem as MarketplaceDeliveryHeaderItem
import app.orderhistory.model.TransportCompanyDeliveryItem as TransportCompanyDeliveryHeaderItem
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.DateFormatter2

/**
 * The constructor dependencies are handed to holders only when those holders are created; binding
 * uses nothing but the item.
 */
class OrderDetailsAdapter(
    private val callback: ProductListAdapter.Listener,
    private val appConfig: AccountSettings,
    private val featureFlagRepository: FeatureFlagRepository,
    private val imageLoader: ImageLoader,
    private val localizedDateFormatter: DateFormatter2
) : ProductListAdapter() {

    /**
     * The adapter's own copy of the rows, replaced only through setProducts.
     */
    private val items = ArrayList<OrderListItem>()

    /**
     * Clears the list and then copies the given elements in, so later changes to the caller's list
     * do not reach the adapter. The cast is unchecked at runtime, so a non-OrderListItem element
     * is only caught when it is read as one, in getItemViewType. notifyDataSetChanged rebinds
     * every visible row, since no per-item diff is computed.
     */
    override fun setProducts(orderDetailsListItems: List<Any?>) {
        items.clear()
        items.addAll(orderDetailsListItems as List<OrderListItem>)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Using the enum ordinal ties view type ids to the declaration order of OrderItemType. Both
     * this method and onCreateViewHolder read ordinals, so reordering the enum shifts the ids on
     * both sides alike.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemViewType.ordinal
    }

    /**
     * Branches are tried from top to bottom, and the first holder class that matches wins. Holders
     * with no branch, namely HelpMessageViewHolder, PlaceholderViewHolder and SimpleViewHolder,
     * get no bind call at all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes that the item at this position is the model paired with its type in
        // onCreateViewHolder. For example, StoreDeliveryViewHolder is made for HOME_DELIVERY and
        // is bound with HomeDeliveryHeaderItem, the alias for HomeDeliveryItem.
        when (holder) {
            is InvoicesHeaderViewHolder ->
                holder.bind(items[position] as InvoicesHeaderItem)

            is StoreDeliveryViewHolder ->
                holder.bindDeliveryItem(items[position] as HomeDeliveryHeaderItem)

            is CourierDeliveryViewHolder ->
                holder.bind(items[position] as CourierDeliveryHeaderItem)

            is TransportCompanyDeliveryHeaderViewHolder ->
                holder.bindTransportCompanyDeliveryHeader(items[position] as TransportCompanyDeliveryHeaderItem)

            is FulfilmentCenterViewHolder ->
                holder.bind(items[position] as FulfilmentCenterDeliveryHeaderItem)

            is LockerDeliveryHeaderViewHolder ->
                holder.bindLockerDeliveryHeader(items[position] as LockerDeliveryHeaderItem)

            is EstimatedDeliveryViewHolder ->
                holder.bindDeliveryItem(items[position] as BulkDeliveryHeaderItem)

            is StandardDeliveryHeaderViewHolder ->
                holder.bindDeliveryItem(items[position] as MarketplaceDeliveryHeaderItem)

            is ClickCollectViewHolder ->
                holder.bind(items[position] as ClickCollectHeaderItem)

            is BasketItemViewHolder ->
                holder.bind(items[position] as OrderHistoryProductItem)

            is SubtotalViewHolder ->
                holder.bindSubtotal(items[position] as SubTotalPriceItem)

            is PromotionViewHolder ->
                holder.bindPromotion(items[position] as PromotionItem)

            is DeliveryPriceViewHolder ->
                holder.bind(items[position] as DeliveryCostOrRefundItem)

            is TotalPriceViewHolder ->
                holder.bindTotalPrice(items[position] as TotalPriceOrRefundItem)

            is OrderTotalViewHolder ->
                holder.bindOrderTotal(items[position] as PaymentItem)

            is PaymentViewHolder ->
                holder.bindPayment(items[position] as PaymentCardItem)

            is LoyaltyCardViewHolder ->
                holder.bindLoyaltyCard(items[position] as LoyaltyCardItem)

            is ReturnViewHolder ->
                holder.bindReturn(items[position] as ReturnHeaderItem)

            is OutstandingBalanceViewHolder ->
                holder.bindOutstandingBalance(items[position] as OutStandingBalanceItem)

            is DepositPayViewHolder ->
                holder.bind(items[position] as DepositPayItem)

            is PayOnDeliveryViewHolder ->
                holder.bindPayOnDelivery(items[position] as PayOnDeliveryItem)
        }
    }

    /**
     * Builds one holder per view type. Several delivery header holders receive the date formatter,
     * and BASKET_ITEM is the only type that also receives the image loader and the feature flags.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            OrderListItem.OrderItemType.INVOICES_HEADER.ordinal ->
                InvoicesHeaderViewHolder.create(parent, callback)

            // HOME_DELIVERY, BULK_DELIVERY and MARKETPLACE_DELIVERY map to
            // StoreDeliveryViewHolder, EstimatedDeliveryViewHolder and
            // StandardDeliveryHeaderViewHolder, and these pairings must match the aliased item
            // casts used in binding.
            OrderListItem.OrderItemType.HOME_DELIVERY.ordinal ->
                StoreDeliveryViewHolder.create(parent, localizedDateFormatter)

            // Four delivery header holders and ClickCollectViewHolder receive appConfig.isEnabled
            // as a plain boolean read at creation, so a later change reaches only holders created
            // after it.
            OrderListItem.OrderItemType.COURIER_DELIVERY.ordinal ->
                CourierDeliveryViewHolder.create(parent, localizedDateFormatter, appConfig.isEnabled)

            OrderListItem.OrderItemType.FULFILMENT_CENTER_DELIVERY.ordinal ->
                FulfilmentCenterViewHolder.create(parent, localizedDateFormatter, appConfig.isEnabled)

            OrderListItem.OrderItemType.LOCKER_DELIVERY.ordinal ->
                LockerDeliveryHeaderViewHolder.create(parent, localizedDateFormatter, appConfig.isEnabled)

            OrderListItem.OrderItemType.TRANSPORT_COMPANY_DELIVERY.ordinal ->
                TransportCompanyDeliveryHeaderViewHolder.create(parent, localizedDateFormatter, appConfig.isEnabled)

            OrderListItem.OrderItemType.BULK_DELIVERY.ordinal ->
                EstimatedDeliveryViewHolder.create(parent, localizedDateFormatter)

            OrderListItem.OrderItemType.MARKETPLACE_DELIVERY.ordinal ->
                StandardDeliveryHeaderViewHolder.create(parent, localizedDateFormatter)

            // Two types share one holder, and both are bound as ClickCollectHeaderItem.
            OrderListItem.OrderItemType.CLICK_COLLECT.ordinal,
            OrderListItem.OrderItemType.CLICK_COLLECT_FULFILMENT_CENTER.ordinal ->
                ClickCollectViewHolder.create(parent, localizedDateFormatter, appConfig.isEnabled)

            // The listener callback goes both to basket rows and to the invoices header.
            OrderListItem.OrderItemType.BASKET_ITEM.ordinal ->
                BasketItemViewHolder.create(parent, callback, imageLoader, featureFlagRepository)

            // This holder has no bind branch, so its row content comes from create alone.
            OrderListItem.OrderItemType.HELP_FOOTER.ordinal ->
                HelpMessageViewHolder.create(parent)

            OrderListItem.OrderItemType.PRICE_SUBTOTAL.ordinal ->
                SubtotalViewHolder.create(parent)

            OrderListItem.OrderItemType.PROMOTION.ordinal ->
                PromotionViewHolder.create(parent)

            OrderListItem.OrderItemType.COST_OR_REFUND_DELIVERY.ordinal ->
                DeliveryPriceViewHolder.create(parent)

            // Receives the whole AccountSettings rather than just its isEnabled flag.
            OrderListItem.OrderItemType.PRICE_OR_REFUND_TOTAL.ordinal ->
                TotalPriceViewHolder.create(parent, appConfig)

            // PAYMENT_HEADER is served by PlaceholderViewHolder, which, like SimpleViewHolder for
            // CANCELLED_ORDER, is never bound.
            OrderListItem.OrderItemType.PAYMENT_HEADER.ordinal ->
                PlaceholderViewHolder.create(parent)

            // PAYMENT rows use OrderTotalViewHolder and are bound as PaymentItem, while
            // PAYMENT_CARD rows use PaymentViewHolder and are bound as PaymentCardItem.
            OrderListItem.OrderItemType.PAYMENT.ordinal ->
                OrderTotalViewHolder.create(parent)

            OrderListItem.OrderItemType.PAYMENT_CARD.ordinal ->
                PaymentViewHolder.create(parent)

            OrderListItem.OrderItemType.LOYALTY_CARD.ordinal ->
                LoyaltyCardViewHolder.create(parent)

            OrderListItem.OrderItemType.RETURN.ordinal ->
                ReturnViewHolder.create(parent)

            OrderListItem.OrderItemType.CANCELLED_ORDER.ordinal ->
                SimpleViewHolder.create(parent)

            OrderListItem.OrderItemType.OUTSTANDING_BALANCE.ordinal ->
                OutstandingBalanceViewHolder.create(parent)

            OrderListItem.OrderItemType.DEPOSIT_PAY.ordinal ->
                DepositPayViewHolder.create(parent)

            // Any ordinal not listed here, such as that of a new OrderItemType without a branch,
            // reaches the else and throws IllegalStateException.
            OrderListItem.OrderItemType.PAY_ON_DELIVERY.ordinal ->
                PayOnDeliveryViewHolder.create(parent)

            else -> throw IllegalStateException("OrderHistory: Unexpected ViewType ID")
        }
    }
}
