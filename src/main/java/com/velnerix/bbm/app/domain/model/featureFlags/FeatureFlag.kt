/*
 * Lists the app's switchable features, each tying a string resource to a bool resource. The string
 * gives the shared-preferences key under which a feature's on/off value is stored and read, and
 * the bool gives the value to use when nothing is stored. Both are held as resource IDs, so code
 * reading a flag needs a Resources or Context to turn them into the key text and the boolean.
 * Because keys and defaults live in resources, they can differ by resource configuration without
 * any change here.
 */
package com.velnerix.bbm.app.domain.model.featureFlags

import com.velnerix.bbm.R
import com.velnerix.bbm.R.bool as DefaultFlagValues

/**
 * The stored value is keyed by the resource text, not by the entry's name, so renaming an entry
 * keeps saved values, while changing a key string's text leaves values saved under the old text
 * unread. Both IDs are plain Ints, so nothing at compile time stops a string ID from being passed
 * where a bool ID is expected; each entry must pair an R.string key with an R.bool default.
 */
enum class FeatureFlag(
    /**
     * Key to store and read feature flag value from shared preferences.
     */
    val sharedPrefKeyResId: Int,
    val defaultValueResId: Int,
) {
    /**
     * If two key resources held the same text, their entries would read and write one shared
     * stored value, so each key string must be unique.
     */
    ShowGuestMarketingOptionsFeatureFlag(R.string.feature_flag_key_show_guest_marketing_options, DefaultFlagValues.show_guest_marketing_options),
    GeoBlockingFeatureFlag(R.string.feature_flag_key_geo_blocking, DefaultFlagValues.geo_blocking),
    SearchSuggestFeatureFlag(R.string.feature_flag_key_search_suggest, DefaultFlagValues.search_suggest),
    UsersQueueFeatureFlag(R.string.feature_flag_key_users_queue, DefaultFlagValues.users_queue),
    ShowDownloadInvoiceFlag(R.string.feature_flag_key_show_download_invoice, DefaultFlagValues.show_download_invoice),
    UseCheckoutInternalUrls(R.string.feature_flag_key_use_checkout_internal_urls, DefaultFlagValues.use_checkout_internal_urls),
    BasketFulfilmentOptions(R.string.feature_flag_key_basket_fulfilment_options, DefaultFlagValues.basket_fulfilment_options),
    PdpPostcodeFulfilment(R.string.feature_flag_key_pdp_postcode_fulfilment, DefaultFlagValues.pdp_postcode_fulfilment),
    GlobalCIAM(R.string.feature_flag_key_global_ciam, DefaultFlagValues.global_ciam),
    WeeeMessagingFlag(R.string.feature_flag_key_weee_messaging, DefaultFlagValues.weee_messaging),
    ShowCalculatorFlag(R.string.feature_flag_key_show_calculator, DefaultFlagValues.show_calculator),
    ValsparHideRatingAndReviewFlag(R.string.feature_flag_key_valspar_hide_rating_and_review, DefaultFlagValues.valspar_hide_rating_and_review),
    CustomAmountPriceFilter(R.string.feature_flag_key_custom_amount_price_filter, DefaultFlagValues.custom_amount_price_filter),
    PdpReturnsExchangesInfo(R.string.feature_flag_key_pdp_returns_exchanges_info, DefaultFlagValues.pdp_returns_exchanges_info),
    CastoBasketCta(R.string.feature_flag_key_casto_basket_cta, DefaultFlagValues.casto_basket_cta),
    MarketplaceChanges(R.string.feature_flag_key_marketplace_changes, DefaultFlagValues.marketplace_changes),
    MarketplaceSellerPageV2(R.string.feature_flag_key_marketplace_seller_page_v2, DefaultFlagValues.marketplace_seller_page_v2),
    PdpGlobalGeoLocation(R.string.feature_flag_key_pdp_global_geo_location, DefaultFlagValues.pdp_global_geo_location),
    PdpClickCollectGeoLocation(R.string.feature_flag_key_pdp_click_collect_geo_location, DefaultFlagValues.pdp_click_collect_geo_location),
    PdpCustomersAlsoBrowsed(R.string.feature_flag_key_pdp_customers_also_browsed, DefaultFlagValues.pdp_customers_also_browsed),
    OrderHistoryContactSellersCta(R.string.feature_flag_key_order_history_contact_sellers_cta, DefaultFlagValues.order_history_contact_sellers_cta),
    RepairabilityIndexScore(R.string.feature_flag_key_repairability_index_score, DefaultFlagValues.repairability_index_score),
    AirPollutionRating(R.string.feature_flag_key_air_pollution_rating, DefaultFlagValues.air_pollution_rating),
    /**
     * This entry's name does not match its resources; its key and default come from the
     * scan_and_go resources, which are what to search for when tracing where it is read.
     */
    FendeMex(R.string.feature_flag_key_scan_and_go, DefaultFlagValues.scan_and_go),
    /**
     * Like the entry above, the name differs from its resources, here the
     * marketing_preferences_toggle_view key and default.
     */
    QuaneTixToggleView(R.string.feature_flag_key_marketing_preferences_toggle_view, DefaultFlagValues.marketing_preferences_toggle_view),
    HelloCastoFlag(R.string.feature_flag_key_hello_casto, DefaultFlagValues.hello_casto),
    StoreSynchronizationFlow(R.string.feature_flag_key_store_synchronization_flow, DefaultFlagValues.store_synchronization_flow),
    PasswordComplexityUpdateFlag(R.string.feature_flag_key_password_complexity_update, DefaultFlagValues.password_complexity_update),
    LocalPricing(R.string.feature_flag_key_local_pricing, DefaultFlagValues.local_pricing),
    AutocompleteForForms(R.string.feature_flag_key_autocomplete_for_forms, DefaultFlagValues.autocomplete_for_forms),
    LocalPricingMessaging(R.string.feature_flag_key_local_pricing_messaging, DefaultFlagValues.local_pricing_messaging),
    ValsparMicroservice(R.string.feature_flag_key_valspar_microservice, DefaultFlagValues.valspar_microservice),
    ProceedToCheckoutLocationRequired(R.string.feature_flag_key_proceed_to_checkout_location_required, DefaultFlagValues.proceed_to_checkout_location_required),
    MyPurchases(R.string.feature_flag_key_my_purchases, DefaultFlagValues.my_purchases),
    PdpFrequentlyBoughtTogether(R.string.feature_flag_key_pdp_frequently_bought_together, DefaultFlagValues.pdp_frequently_bought_together),
    AddToBasketRecommendationsBlock(R.string.feature_flag_key_add_to_basket_recommendations_block, DefaultFlagValues.add_to_basket_recommendations_block),
    AddToBasketInterstitialBlock(R.string.feature_flag_key_add_to_basket_interstitial_block, DefaultFlagValues.add_to_basket_interstitial_block),
    AddToBasketPostCodeBlock(R.string.feature_flag_key_add_to_basket_post_code_block, DefaultFlagValues.add_to_basket_post_code_block),
    UseWebhookOrderConfirmation(R.string.feature_flag_key_use_webhook_order_confirmation, DefaultFlagValues.use_webhook_order_confirmation),
    /**
     * New entries are added the same way: define the key string and the bool default as resources,
     * then reference both here; without the bool resource the reference to it does not compile.
     */
    BasketPaymentNew3xCBIcon(R.string.feature_flag_key_basket_payment_new_3x_cb_icon, DefaultFlagValues.basket_payment_new_3x_cb_icon),
    /**
     * On: a club card number is saved on the customer's data (the club card screens' presenters);
     * off: the older generic club card update.
     */
    ResponsysDecommissionFeatureFlag(R.string.feature_flag_key_responsys_decommission, DefaultFlagValues.responsys_decommission),
}
