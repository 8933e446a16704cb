/*
 * Declares the sync module contract, which exposes the API request provider.
 */
package com.brabelia.mobilesdk.sync

import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.sync.request.ApiRequestProvider

interface SyncModule : BrabeliaSDK.Module {
    fun getRequest(): ApiRequestProvider
}
