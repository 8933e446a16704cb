/*
 * Implements the sync module as a service locator. Initialization registers a default API request
 * provider, and getRequest looks that provider up by its interface class.
 */
package com.brabelia.mobilesdk.sync

import android.app.Application
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.sync.request.ApiRequestProvider
import com.brabelia.mobilesdk.sync.request.defaults.DefaultApiRequestProvider
import com.brabelia.mobilesdk.utils.ServiceLocator

internal class SyncModuleImpl : ServiceLocator(), SyncModule {
    override fun initialize(application: Application, setup: BrabeliaSDK.Setup) {
        register(
            ApiRequestProvider::class.java,
            DefaultApiRequestProvider()
        )
    }

    /**
     * Looks up the instance that initialize registered under this class key.
     */
    override fun getRequest(): ApiRequestProvider = get(ApiRequestProvider::class.java)
}
