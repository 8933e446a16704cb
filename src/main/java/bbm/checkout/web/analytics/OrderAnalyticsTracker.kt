/*
 * Turns one bridge map of checkout values into analytics events and, for order completions, into
 * purchase and order events. track always sends the whole map as a TEALIUM event and forwards any
 * event containing "orderComplete" to WebhookAnalytics. Only the exact "checkout:orderComplete"
 * event reaches trackOrderCompletion. That method reads parallel product lists and discount and
 * customer fields into the private data classes, which carry them into the BATCH, AIRSHIP and
 * APPSFLYER dispatches.
 */
package bbm.checkout.web.analytics

import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.extension.isNotNullOrEmpty
import com.velnerix.bbm.extension.orElse
import app.config2.AccountSettings
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import model.BridgeValues
import analytics.tracking.EventListener

class OrderAnalyticsTracker(
	private val dispatchAnalyticsEventUseCase: EventListener,
	private val appConfig: AccountSettings,
	private val webHookAnalytics: WebhookAnalytics
) {
	companion object {
		private const val PAGE_NAME_KEY = "basicPageName"
		private const val EVENT_KEY = "event"
		private const val CHECKOUT_KEY = "checkout"
		private const val TRANSACTION_TYPE_EX_VAT = "transactionTotalDiscountExVat"
		private const val TRANSACTION_TYPE_INC_VAT = "transactionTotalDiscountIncVat"
		private const val TRANSACTION_TYPE_UNKNOWN = "transactionTotalUnknown"
		private const val PRODUCT_PRICE_ITEM = "ITEM_PRICE"
	}

	fun track(bridgeValues: BridgeValues?) {
		// Empty or null maps send nothing at all, not even the TEALIUM event.
		if (bridgeValues.isNullOrEmpty()) return

		trackTealiumEvent(bridgeValues)

		// Send transaction data to webhook
		if (bridgeValues[EVENT_KEY].toString().contains("orderComplete")) {
			webHookAnalytics.logTransaction(bridgeValues)
		}

		if (bridgeValues[EVENT_KEY] == "$CHECKOUT_KEY:orderComplete") {
			trackOrderCompletion(bridgeValues)
		}
	}

	private fun determineEventType(bridgeValues: BridgeValues): AnalyticsEventType {
		// A "checkoutStep" key alone is enough; otherwise an event such as "checkout:payment" also
		// counts as a screen, while any other event is a user action.
		val isScreenDisplayed = bridgeValues.containsKey("checkoutStep") || bridgeValues[EVENT_KEY].toString().contains(CHECKOUT_KEY)
		return if (isScreenDisplayed) AnalyticsEventType.SCREEN_DISPLAYED else AnalyticsEventType.USER_ACTION
	}

	private fun getBasicPageName(bridgeValues: BridgeValues): String = bridgeValues[PAGE_NAME_KEY] as? String ?: ""

	/**
	 * The ex-VAT value wins when both are present; with neither, the type is the unknown key and
	 * the amount is null.
	 */
	private fun buildTransactionInfo(discountExVat: Any?, discountIncVat: Any?): TransactionInfo = when {
		discountExVat != null -> TransactionInfo(TRANSACTION_TYPE_EX_VAT, discountExVat)
		discountIncVat != null -> TransactionInfo(TRANSACTION_TYPE_INC_VAT, discountIncVat)
		else -> TransactionInfo(TRANSACTION_TYPE_UNKNOWN, null)
	}

	// Strips 20% VAT from the parsed amount
	private fun toExVatAmount(discountIncVat: String?): Any? =
		discountIncVat?.toDoubleOrNull()?.div(1.2)

	private fun trackPurchase(transactionInfo: TransactionInfo) {
		dispatchAnalyticsEventUseCase.track(AnalyticsEventSpecBuilder("purchased").apply {
			setPayload(transactionInfo.amount)
			addTrackers(AnalyticsProvider.AIRSHIP)
		}.build())
	}

	private fun trackValidatedOrder(fulfillmentOptions: List<String>, discountExVat: Any?) {

		dispatchAnalyticsEventUseCase.track(AnalyticsEventSpecBuilder("validated_order").apply {
			// Index 0 exists because the only caller checks that the list is not empty.
			addParamPairs(
				"fulfilment_option" to fulfillmentOptions[0],
				"transactions" to discountExVat
			)
			addTrackers(AnalyticsProvider.BATCH)
		}.build())
	}

	private fun trackTealiumEvent(bridgeValues: BridgeValues) {
		val pageName = getBasicPageName(bridgeValues)
		dispatchAnalyticsEventUseCase.track(AnalyticsEventSpecBuilder(pageName).apply {
			addParams(bridgeValues)
			setType(determineEventType(bridgeValues))
			addTrackers(AnalyticsProvider.TEALIUM)
		}.build())
	}

	private fun trackOrderCompletion(bridgeValues: BridgeValues) {

		val prodEan = bridgeValues["prodEan"] as? List<*>
		val prodName = bridgeValues["prodName"] as? List<*>
		val prodQuantity = bridgeValues["prodQuantity"] as? List<*>
		val prodPrice = bridgeValues["prodPrice"] as? List<*>
		val prodCategory = bridgeValues["prodCategory"] as? List<*>
		val prodType = bridgeValues["prodType"] as? List<*>

		// The product count follows prodName; the other lists are read with getOrNull, so a
		// shorter list gives nulls. With names [A, B] and prices ["3.5"], B gets a null price.
		// Elements must be Strings: a numeric price element becomes null.
		val products = prodName?.mapIndexed { index, prodNameItem ->
			ProductInfo(
				ean = prodEan?.getOrNull(index) as? String,
				name = prodNameItem as? String,
				price = (prodPrice?.getOrNull(index) as? String)?.toDoubleOrNull(),
				quantity = (prodQuantity?.getOrNull(index) as? String)?.toIntOrNull(),
				category = prodCategory?.getOrNull(index) as? String,
				type = prodType?.getOrNull(index) as? String
			)
		}

		val prodFulfillmentOptions = bridgeValues["prodFulfillmentType"]
		val discountIncVat = bridgeValues[TRANSACTION_TYPE_INC_VAT]
		val discountExVat = bridgeValues[TRANSACTION_TYPE_EX_VAT]
		val discountName = bridgeValues["transactionDiscountNameOrder"] as? String
		val discountAmount = bridgeValues["transactionTotalDiscountAmount"] as? String
		val customerStatus = bridgeValues["CustomerStatus"] as? String
		val clubLoggedIn = bridgeValues["clubLoggedIn"] as? String

		// No event is sent unless prodFulfillmentType is a list holding at least one String;
		// non-String entries are dropped first.
		prodFulfillmentOptions.let {
			if (it is List<*>) {
				val fulfillmentOptions = it.filterIsInstance<String>()
				if (fulfillmentOptions.isNotEmpty()) {
					val transactionInfo = buildTransactionInfo(discountExVat, discountIncVat)
					val customerInfo = CustomerInfo(customerStatus, clubLoggedIn)
					val discountInfo = DiscountInfo(discountName, toExVatAmount(discountAmount))

					// The ex-VAT discount is sent raw here, even when null, whereas the purchase
					// uses whichever amount buildTransactionInfo picked.
					trackValidatedOrder(fulfillmentOptions, discountExVat)
					trackPurchase(transactionInfo)

					// The APPSFLYER event also needs at least one product, so it is skipped when
					// prodName is missing or empty.
					if (products != null && products.isNotNullOrEmpty()) {
						trackAppsFlyerOrder(AnalyticsData(products, fulfillmentOptions, transactionInfo, discountInfo, customerInfo))
					}
				}
			}
		}
	}

	private fun trackAppsFlyerOrder(data: AnalyticsData) {
		dispatchAnalyticsEventUseCase.track(
			AnalyticsEventSpecBuilder("validated_order").apply {
				addParamPairs(
					"product_name" to	data.analyticsProducts.map { it.name }.joinToString(","),
					"fulfilment_option" to data.fulfillmentOptionsString[0],
					"transaction_amount_details" to data.transactionInfo.type
				)

				// Each ITEM list drops its own nulls, so the lists can differ in length. The two
				// promo pairs become null when their values are absent, and listOfNotNull removes
				// them before toMap.
				addProperties(AnalyticsProvider.APPSFLYER to listOfNotNull(
					"af_revenue" to (data.transactionInfo.amount orElse 0.0),
					"af_currency" to appConfig.currencyCode,
					"CUSTOMER_STATUS" to (data.customerInfo.customerStatus ?: ""),
					"Text1" to (data.customerInfo.clubLoggedIn ?: ""),
					// Product details
					"ITEM_SKU" to data.analyticsProducts.mapNotNull { it.ean },
					"ITEM_QUANTITY" to data.analyticsProducts.mapNotNull { it.quantity },
					PRODUCT_PRICE_ITEM to data.analyticsProducts.mapNotNull { it.price },
					"ITEM_NAME" to data.analyticsProducts.mapNotNull { it.name },
					"ITEM_CATEGORY" to data.analyticsProducts.mapNotNull { it.category },
					"ITEM_SUB_CATEGORY" to data.analyticsProducts.mapNotNull { it.type },
					
					data.discountInfo.discountName?.let { "ORDER_PROMO_CODE" to it },
					data.discountInfo.discountAmount?.let { "ORDER_DISCOUNT" to it }
				).toMap())

				setPayload(data.transactionInfo.amount)
				addTrackers(AnalyticsProvider.APPSFLYER)
			}.build()
		)
	}

	private data class AnalyticsData(
		val analyticsProducts: List<ProductInfo>,
		val fulfillmentOptionsString: List<String>,
		val transactionInfo: TransactionInfo,
		val discountInfo: DiscountInfo,
		val customerInfo: CustomerInfo
	)

	private data class TransactionInfo(
		val type: String,
		val amount: Any?
	)

	private data class DiscountInfo(
		val discountName: String?,
		val discountAmount: Any?
	)

	private data class CustomerInfo(
		val customerStatus: String?,
		val clubLoggedIn: String?
	)

	private data class ProductInfo(
		val ean: String?,
		val name: String?,
		val price: Double?,
		val quantity: Int?,
		val category: String?,
		val type: String?
	)
}
