/*
 * Builds the analytics events for the scan-and-go flow, each from its own
 * AnalyticsEventSpecBuilder and sent to the Tealium tracker. Plain screen and step events carry
 * only a name. Basket product events take their params from FendeMexAnalytics, and item lookup
 * events take theirs from ItemLookupAnalytics. restrictionEvents maps an ItemLookup's restriction
 * to zero, one or two of the item events, so callers can send whatever list it returns. The object
 * holds no state, and each call starts a new builder.
 */
package app.fendemex.tracking

import analytics2.ItemLookupAnalytics
import analytics2.FendeMexAnalytics
import app.analytics.model.AnalyticsEvent
import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction
import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasketProduct

object FendeMexEvents {

    /**
     * Shares its event name with launchFromStores, so only the source param tells the two entry
     * points apart, and both strings must stay in step.
     */
    fun launchFromFind(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go - Launch").apply {
            // mapOf builds a one-entry param map here, while barcodeCreated uses addParamPairs for
            // its two entries.
            addParams(mapOf("source" to "Find Tab"))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun launchFromStores(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go - Launch").apply {
            addParams(mapOf("source" to "Stores Tab"))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    /**
     * From here on the names use an en dash after Scan and Go, unlike the plain hyphen in the two
     * launch events, so a search for a name must match its dash exactly.
     */
    fun viewBasket(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – View Basket").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun storeSelectionSet(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Store Selection Set").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun finishAndPay(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Finish and Pay").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    /**
     * The total price goes in as the caller's String unchanged, while the product count stays an
     * Int, so the two params hold different value types.
     */
    fun barcodeCreated(totalPrice: String, totalBasketProds: Int): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Barcode Created").apply {
            addParamPairs(
                "totalPrice" to totalPrice,
                "totalBasketProds" to totalBasketProds
            )
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    /**
     * Takes no product or lookup, so the event holds only its name and tracker.
     */
    fun itemNotFound(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Item not found").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    /**
     * The product events below all take their params from FendeMexAnalytics.buildProductParams,
     * so a change there alters every one of them.
     */
    fun successfulScanAddToBasket(product: FendeMexBasketProduct): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Successful Scan Add to Basket").apply {
            addParams(FendeMexAnalytics.buildProductParams(product))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun manualEanAddToBasket(product: FendeMexBasketProduct): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Successful Manual EAN Search Add to Basket").apply {
            addParams(FendeMexAnalytics.buildProductParams(product))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun increaseQuantity(product: FendeMexBasketProduct): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Increase quantity").apply {
            addParams(FendeMexAnalytics.buildProductParams(product))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun decreaseQuantity(product: FendeMexBasketProduct): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Decrease quantity").apply {
            addParams(FendeMexAnalytics.buildProductParams(product))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun removeFromBasket(product: FendeMexBasketProduct): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Remove from Basket").apply {
            addParams(FendeMexAnalytics.buildProductParams(product))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun removeAllProducts(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Remove All Products").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    /**
     * The three instruction events carry no params, only their names and the tracker.
     */
    fun instructionsScan(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Instructions Scan").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun instructionsBarcode(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Instructions Barcode").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun instructionsPay(): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Instructions Pay").apply {
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    /** Returns the restriction events for the looked-up item. */
    fun restrictionEvents(itemLookup: ItemLookup): List<AnalyticsEvent> {
        // Starts empty, so a restriction that falls to the else branch yields an empty list rather
        // than null.
        val events = mutableListOf<AnalyticsEvent>()
        when (itemLookup.restriction) {
            // Each single restriction adds exactly one event; for example, CUT_TO_SIZE gives a
            // one-item list holding the cut to size event.
            ProductRestriction.CUT_TO_SIZE ->
                events.add(cutToSizeProduct(itemLookup))
            ProductRestriction.AGE_RESTRICTION ->
                events.add(ageRestrictedProduct(itemLookup))
            ProductRestriction.QUANTITY_PROMPT ->
                events.add(quantityPromptProduct(itemLookup))
            ProductRestriction.PRICE_PROMPT ->
                events.add(pricePromptProduct(itemLookup))
            ProductRestriction.WITHDRAWN_FROM_SALE ->
                events.add(withdrawnFromSaleProduct(itemLookup))
            // The combined restriction reuses both single builders, giving two events in the order
            // age restriction then price prompt, each built from the same item params.
            ProductRestriction.AGE_RESTRICTION_AND_PRICE_PROMPT -> {
                events.add(ageRestrictedProduct(itemLookup))
                events.add(pricePromptProduct(itemLookup))
            }
            else -> { /* no extra events */ }
        }
        return events
    }

    /**
     * Each item event below builds its params with ItemLookupAnalytics.buildItemParams, so
     * restrictionEvents and direct callers send the same fields for one lookup, and a change there
     * alters all five.
     */
    fun cutToSizeProduct(itemLookup: ItemLookup): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Cut to Size Product").apply {
            addParams(ItemLookupAnalytics.buildItemParams(itemLookup))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun ageRestrictedProduct(itemLookup: ItemLookup): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Age Restricted Product").apply {
            addParams(ItemLookupAnalytics.buildItemParams(itemLookup))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun quantityPromptProduct(itemLookup: ItemLookup): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Quantity Prompt Product").apply {
            addParams(ItemLookupAnalytics.buildItemParams(itemLookup))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    fun pricePromptProduct(itemLookup: ItemLookup): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Price Prompt Product").apply {
            addParams(ItemLookupAnalytics.buildItemParams(itemLookup))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()

    /**
     * Withdrawn from sale is reported with the same item params as the prompt events, so it is
     * told apart only by its name.
     */
    fun withdrawnFromSaleProduct(itemLookup: ItemLookup): AnalyticsEvent =
        AnalyticsEventSpecBuilder("Scan and Go – Withdrawn from Sale Product").apply {
            addParams(ItemLookupAnalytics.buildItemParams(itemLookup))
            addTrackers(AnalyticsProvider.TEALIUM)
        }.build()
}
