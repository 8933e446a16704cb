package com.velnerix.bbm.app.config

import com.velnerix.bbm.app.net.BackendUrl
import javax.inject.Inject

/**
 * Fixed settings of the app build: the shop's web address, its country, and the queue's customer
 * (brand) and event (environment) names. Also injected under the name AppConfig.
 */
open class AppConfig2 @Inject constructor() {

    /**
     * The shop's website, with no trailing slash (links are appended to it as they are). It goes
     * through the backend-replacement setting, so it points at the local backend.
     */
    open val baseUrl: String
        get() = BackendUrl.resolve(PRODUCTION_BASE_URL).removeSuffix("/")

    /** Two-letter country code of the shop, as in the countries list. */
    open val countryCode: String = "GB"

    /** The queue's customer id; with it or [environmentName] empty, no queue is entered. */
    open val brandName: String = "examplegroup"

    /** The queue's event id. */
    open val environmentName: String = "prodmainsite"

    private companion object {
        const val PRODUCTION_BASE_URL = "https://www.shop.example"
    }
}
