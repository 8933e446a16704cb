/*
 * Provides a StoreAddressFormatter built with no arguments; the binding is unscoped, so each
 * injection gets a new instance.
 */
package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.domain.usecase.address.StoreAddressFormatter
import dagger.Module
import dagger.Provides

@Module
class DomainModule {
	@Provides
	fun provideDomain(): StoreAddressFormatter = StoreAddressFormatter()
}
