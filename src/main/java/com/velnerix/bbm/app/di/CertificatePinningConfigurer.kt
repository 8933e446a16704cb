/*
 * Pins one SHA-256 key hash for api.retailer.example onto the passed OkHttp builder, so that
 * host's connections fail without a matching key.
 */
package com.velnerix.bbm.app.di

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

object CertificatePinningConfigurer {
    fun configure(builder: OkHttpClient.Builder) {
        val certificatePinner = CertificatePinner.Builder()
            .add("api.retailer.example", "sha256/MwITa4q7vrlR+RQZ/KKr9tfXfJs7SM1/bLEvadpQtmc=")
            .build()
        builder.certificatePinner(certificatePinner)
    }
}
