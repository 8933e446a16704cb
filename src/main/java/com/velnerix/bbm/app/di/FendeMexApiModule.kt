package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.net.api.FendeMexService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The Scan & Go point-of-sale service ("omnistore"), on the app's plain client: its calls carry
 * the device's Scan & Go token, not the shopper's session.
 */
@Module
class FendeMexApiModule {

    @Provides
    fun provideOmnistoreApi(builder: Retrofit.Builder): FendeMexService =
        builder.baseUrl(BackendUrl.resolve("https://api.retailer.example/omnistore/"))
            .build()
            .create(FendeMexService::class.java)
}
