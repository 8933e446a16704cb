package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.domain.usecase.address.StoreAddressFormatter
import com.velnerix.bbm.app.domain.usecase.address.StoreAddressFormatterImpl
import dagger.Module
import dagger.Provides

@Module
class DomainModule {
	/**
	 * Unscoped, so each injection gets a new StoreAddressFormatterImpl.
	 */
	@Provides
	fun provideDomain(): StoreAddressFormatter = StoreAddressFormatterImpl()
}
