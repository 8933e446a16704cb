package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.utils.UrlParser
import java.net.URI

/**
 * UrlTrackingParams
 * Configuration of tracking parameters
 */
class UrlTrackingParams {

    /**
     * Prefixes match case-insensitively, while exact names match case-sensitively, which is why
     * both "#Icamp" and "#icamp" are listed. Keys that also start with a prefix, such as
     * "optimizely_token", are already removed by the prefix pass.
     */
    private companion object {
        /**
         * prefixParams
         * List of prefixes of tracking parameters.
         * If specific tracking parameter is not in the list, feel free to add a prefix filter
         * Case-insensitive by default
         */
        private val prefixParams = listOf(
            // general UTM prefixes
            "utm_",
            "ds_",
            "ppc_",
            "et_",
            "ads_",

            // Google Analytics
            "_gl",

            // Optimizely
            "optimizely_",

            // Specific cases
            "Campaign_",
            "Canvas_"
        )

        /**
         * ExactParams
         * List of exact tracking parameters
         * If specific tracking parameter is not in the list, feel free to add the exact param here
         * Case-sensitive by default
         */
        val exactParams = listOf(
            //general
            "promo",
            "page",
            "Ntt",
            "term",
            "sort",

            //#IC Campaigns
            "#Icamp",
            "#icamp",

            // Google ads ad confirm
            "gclsrc",

            // Google ads
            "gclid",
            "dclid",

            // Affiliates
            "rid",
            "rpid",

            "awc",

            // Facebook
            "fbclid",

            "lid",
            "sadid",

            // Google Ads
            "gad",

            "__ca__chat",

            "exactc",

            "keyword",

            // Tradedoubler
            "tduid",

            // Microsoft
            "msclkid",

            // Optimizely
            "optimizely_token",
            "optimizely_x",
            "optimizely_preview_mode_CAMPAIGN",
            "optimizely_preview_mode_EXPERIMENT",
            "optimizely_snippet",
            "optimizely_preview_layer_ids",
            "optimizely_x_audiences",
            "optimizely_disable",
            "optimizely_opt_out",
            "optimizely_force_tracking",
            "optimizely_log",

            "Customer_id",
            "Campaign_id",
            "Canvas_name",
            "Canvas_id",

            "fi",
            "Campaign_name",

            "_searchtype",
            "gbraid"
        )
    }

    /**
     * stripTrackingParams
     * Parses the query of [uri] and drops the tracking parameters
     */
    fun stripTrackingParams(uri: URI): Map<String, List<String>> = uri
        .let(UrlParser::parseMultiValueQuery)
        .toMutableMap()
        .apply {
            // Removing from the key view also removes the entries. For example, "UTM_source" goes
            // via "utm_", and "_glx" also goes because it starts with "_gl".
            prefixParams.forEach { keyword ->
                keys.removeAll { it.startsWith(keyword, ignoreCase = true) }
            }
            // This is an exact match, so "Gclid" stays. "page", "sort" and "term" are dropped as
            // well, and their values are lost from the result.
            keys.removeAll { key -> exactParams.contains(key) }
        }

    /**
     * A null url gives an empty map. A malformed url makes URI.create throw
     * IllegalArgumentException.
     */
    fun stripTrackingParamsFromString(url: String?): Map<String, List<String>> = url?.let {
        val uri = URI.create(url)
        stripTrackingParams(uri)
    } ?: mapOf()

}
