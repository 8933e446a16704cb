package defaults

import com.velnerix.bbm.R

/**
 * The boolean resource holding each feature flag's default value.
 */
object DefaultFlagValues {
    val show_guest_marketing_options = R.bool.feature_flag_default_show_guest_marketing_options
    val geo_blocking = R.bool.feature_flag_default_geo_blocking
    val search_suggest = R.bool.feature_flag_default_search_suggest
    val users_queue = R.bool.feature_flag_default_users_queue
    val show_download_invoice = R.bool.feature_flag_default_show_download_invoice
    val use_checkout_internal_urls = R.bool.feature_flag_default_use_checkout_internal_urls
    val basket_fulfilment_options = R.bool.feature_flag_default_basket_fulfilment_options
    val pdp_postcode_fulfilment = R.bool.feature_flag_default_pdp_postcode_fulfilment
    val global_ciam = R.bool.feature_flag_default_global_ciam
    val weee_messaging = R.bool.feature_flag_default_weee_messaging
    val show_calculator = R.bool.feature_flag_default_show_calculator
    val valspar_hide_rating_and_review = R.bool.feature_flag_default_valspar_hide_rating_and_review
    val custom_amount_price_filter = R.bool.feature_flag_default_custom_amount_price_filter
    val pdp_returns_exchanges_info = R.bool.feature_flag_default_pdp_returns_exchanges_info
    val casto_basket_cta = R.bool.feature_flag_default_casto_basket_cta
    val marketplace_changes = R.bool.feature_flag_default_marketplace_changes
    val marketplace_seller_page_v2 = R.bool.feature_flag_default_marketplace_seller_page_v2
    val pdp_global_geo_location = R.bool.feature_flag_default_pdp_global_geo_location
    val pdp_click_collect_geo_location = R.bool.feature_flag_default_pdp_click_collect_geo_location
    val pdp_customers_also_browsed = R.bool.feature_flag_default_pdp_customers_also_browsed
    val order_history_contact_sellers_cta = R.bool.feature_flag_default_order_history_contact_sellers_cta
    val repairability_index_score = R.bool.feature_flag_default_repairability_index_score
    val air_pollution_rating = R.bool.feature_flag_default_air_pollution_rating
    val scan_and_go = R.bool.feature_flag_default_scan_and_go
    val marketing_preferences_toggle_view = R.bool.feature_flag_default_marketing_preferences_toggle_view
    val hello_casto = R.bool.feature_flag_default_hello_casto
    val store_synchronization_flow = R.bool.feature_flag_default_store_synchronization_flow
    val password_complexity_update = R.bool.feature_flag_default_password_complexity_update
    val local_pricing = R.bool.feature_flag_default_local_pricing
    val autocomplete_for_forms = R.bool.feature_flag_default_autocomplete_for_forms
    val local_pricing_messaging = R.bool.feature_flag_default_local_pricing_messaging
    val valspar_microservice = R.bool.feature_flag_default_valspar_microservice
    val proceed_to_checkout_location_required = R.bool.feature_flag_default_proceed_to_checkout_location_required
    val my_purchases = R.bool.feature_flag_default_my_purchases
    val pdp_frequently_bought_together = R.bool.feature_flag_default_pdp_frequently_bought_together
    val add_to_basket_recommendations_block = R.bool.feature_flag_default_add_to_basket_recommendations_block
    val add_to_basket_interstitial_block = R.bool.feature_flag_default_add_to_basket_interstitial_block
    val add_to_basket_post_code_block = R.bool.feature_flag_default_add_to_basket_post_code_block
    val use_webhook_order_confirmation = R.bool.feature_flag_default_use_webhook_order_confirmation
    val basket_payment_new_3x_cb_icon = R.bool.feature_flag_default_basket_payment_new_3x_cb_icon
}
