/*
 * Binds UriResolver to a new DefaultUrlMatcher built from the account settings and the URL
 * tracking parameters on each injection.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.mapper.UrlTrackingParams
import app.config2.AccountSettings
import dagger.Module
import dagger.Provides
import app.network.uri.DefaultUrlMatcher
import app.network.uri.UriResolver

@Module
class UriFacetsModule {

    @Provides
    fun provideUriRouter(
        appConfig: AccountSettings,
        uriFacetsParser: UrlTrackingParams,
    ): UriResolver {
        return DefaultUrlMatcher(appConfig, uriFacetsParser)
    }
}
