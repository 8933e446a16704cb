/*
 * Accepts an OkHttp builder and leaves it unchanged, adding no certificate pins.
 */
package com.velnerix.bbm.app.di

import okhttp3.OkHttpClient

object NoOpHttpClientConfigurer {
    fun configure(builder: OkHttpClient.Builder) = Unit
}
