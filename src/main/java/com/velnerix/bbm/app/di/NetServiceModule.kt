/*
 * Binds UrlRouter to a new RouteResolver, which needs no dependencies, each time UrlRouter is
 * injected.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.router.RouteResolver
import com.velnerix.bbm.app.net.router.UrlRouter
import dagger.Module
import dagger.Provides

@Module
class NetServiceModule {
	@Provides
	fun provideNetService(): UrlRouter = RouteResolver()
}
