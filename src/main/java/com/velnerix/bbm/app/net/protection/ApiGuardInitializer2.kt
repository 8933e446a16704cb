/*
 * Starts the APIGuard library through an ApiGuardProxy and hands it one callback object. That
 * callback logs the outcome of initialisation and forwards library messages to Logger2. It also
 * validates server certificate chains for a host against the device's default trust store.
 */
package com.velnerix.bbm.app.net.protection

import android.app.Application
import com.talradex.APIGuard
import app.bbm.StyleIds
import logging.Logger2
import android.net.http.X509TrustManagerExtensions
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Uses the APIGuard library to implement secure API calls.
 */
class ApiGuardInitializer2(private val apiGuardWrapper: ApiGuardProxy) :
    ApiGuardInitializer {

    /**
     * One callback instance is created per initializer and passed to the guard on each initialize
     * call.
     */
    private val callback = ApiGuardCallback()

    override fun initialize(application: Application) {
        // Passes the literal "prod" as the proxy's apiKey argument, together with the STYLE_A
        // style id.
        apiGuardWrapper.initializeGuard(application, callback, StyleIds.STYLE_A, "prod")
    }

    /**
     * Callbacks from APIGuard.
     */
    class ApiGuardCallback internal constructor() : APIGuard.InitializationCallback {

        /**
         * Logs successful initialisation.
         */
        override fun onInitializationSuccess() {
            Logger2.instance.info("ApiGuard onInitializationSuccess")
        }

        /**
         * Logs a failure to initialise APIGuard.
         */
        override fun onInitializationFailure(reason: String?) {
            Logger2.instance.error("ApiGuard onInitializationFailure $reason")
        }

        override fun checkCertificates(certificates: MutableList<X509Certificate>, host: String) {
            // Rejecting an empty chain first ensures that first() below cannot fail on an empty
            // list.
            if (certificates.isEmpty()) {
                throw CertificateException("Empty certificate chain for $host")
            }
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificate authorities.
            trustManagerFactory.init(null as KeyStore?)
            // The first X509TrustManager the factory offers is used, and a CertificateException is
            // thrown if there is none.
            val trustManager = trustManagerFactory.trustManagers
                .filterIsInstance<X509TrustManager>()
                .firstOrNull() ?: throw CertificateException("No default trust manager available")
            // The extensions wrapper validates the chain against the given host and throws
            // CertificateException on failure. The auth type is taken from the leaf key's
            // algorithm, such as "RSA" or "EC".
            X509TrustManagerExtensions(trustManager).checkServerTrusted(
                certificates.toTypedArray(),
                certificates.first().publicKey.algorithm,
                host
            )
        }

        /**
         * Messages from the library are logged at info level with an "ApiGuard log:" prefix.
         */
        override fun log(message: String) {
            Logger2.instance.info("ApiGuard log: $message")
        }
    }
}
