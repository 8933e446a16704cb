package com.velnerix.bbm.app.di

import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.domain.core.elk.ElkResponseInteractor
import com.velnerix.bbm.app.domain.core.elk.ElkResponseUseCase
import com.velnerix.bbm.app.net.api.ElkApi
import com.velnerix.bbm.app.repository.ApiResponseLogger
import com.velnerix.bbm.app.repository.ResponseLogger
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class RepositoryModule {

	/**
	 * Binds interfaces to concrete types that Dagger must be able to construct.
	 */
	@Provides
	fun provideUseCase(useCase: ElkResponseInteractor): ElkResponseUseCase = useCase

	@Provides
	fun provideRepository(repository: ApiResponseLogger): ResponseLogger = repository

	@Provides
	fun provideElkApi(builder: Retrofit.Builder): ElkApi = builder.baseUrl(BackendUrl.resolve("https://logging.store.example"))
		.build()
		.create(ElkApi::class.java)
}
