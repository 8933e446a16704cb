/*
 * Implements ApiGuardProxy by handing each call unchanged to APIGuard's shared instance. It covers
 * initialising the guard, generating signed request headers and passing responses back for
 * analysis.
 */
package com.velnerix.bbm.app.net.protection

import android.app.Application
import com.talradex.APIGuard

/**
 * A wrapper around the apiGuard object.
 */
class ApiGuardWrapperImpl : ApiGuardProxy {

    /**
     * The shared instance is fetched once, when this wrapper is constructed.
     */
    private val apiGuard = APIGuard.getSharedInstance()

    override fun signHeaders(
        url: String,
        method: String,
        headers: MutableMap<String, String>,
        requestBody: ByteArray
    ): MutableMap<String, String> {
        // Returns the header map produced by the library.
        return apiGuard.generateHeaders(url, method, headers, requestBody)
    }

    override fun submitSignedRequest(
        url: String,
        headers: MutableMap<String, String>,
        responseBodyBytes: ByteArray,
        responseCode: Int
    ) {
        // Gives the response URL, headers, body bytes and status code to the library.
        apiGuard.analyzeResponse(url, headers, responseBodyBytes, responseCode)
    }

    override fun initializeGuard(
        app: Application,
        callback: APIGuard.Callback,
        styleId: Int,
        apiKey: String
    ) {
        // Arguments are passed through in the same order.
        apiGuard.initialize(app, callback, styleId, apiKey)
    }

}
