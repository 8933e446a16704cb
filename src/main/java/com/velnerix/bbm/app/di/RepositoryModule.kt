/*
 * Tells Dagger which implementation backs each repository, source and logging interface the app
 * injects, and builds the ELK logging Retrofit service. Most providers just return their argument,
 * so Dagger builds the implementation from its own bindings and hands it out under the interface
 * type. Two providers choose by the CIAM flag read from ConfigPersistentRepository, which is bound
 * here to ConfigPersistentRepositoryImpl. Because those two are unscoped, the flag is read again
 * on every injection, and Lazy keeps the implementation that is not chosen from being built at
 * all.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import app.broadcast.ReceiverFactory
import app.locker.repository.LockerRepository
import app.locker.repository.LockerRepositoryImpl
import banner.GlobalBannerContentRepository
import banner.GlobalBannerContentRepositoryImpl
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceStatus
import com.velnerix.bbm.app.mapper.Mapper
import com.velnerix.bbm.app.mapper.store.SimpleClickAndCollectMapper
import com.velnerix.bbm.app.net.BackendUrl
import com.velnerix.bbm.app.repository.AccountCustomerRepository
import com.velnerix.bbm.app.repository.AddressRepository
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.CheckoutSource
import com.velnerix.bbm.app.repository.ContentFetcher
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.repository.CustomerDataSource
import com.velnerix.bbm.app.repository.CustomerRepositoryImpl
import com.velnerix.bbm.app.repository.FlowSource
import com.velnerix.bbm.app.repository.GciCustomerRepository
import com.velnerix.bbm.app.repository.LoginRepository
import com.velnerix.bbm.app.repository.MaintenanceStatusRepository
import com.velnerix.bbm.app.repository.MarketingChannelRepository
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.RelatedProductsRepositoryImpl
import com.velnerix.bbm.app.repository.RemoteCustomerRepository
import com.velnerix.bbm.app.repository.StoreLocatorRepository
import com.velnerix.bbm.app.repository.StoreRepositoryImpl
import com.velnerix.bbm.app.repository.basket.BasketAuthRepository
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource
import com.velnerix.bbm.app.repository.basket.BasketSource
import com.velnerix.bbm.app.repository.basket.FavouriteStoreRepositoryImpl
import com.velnerix.bbm.app.repository.basketfulfilment.BasketFulfilmentRepositoryImpl
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepositoryImpl
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentFetcher
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesRepositoryImpl
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource
import com.velnerix.bbm.app.repository.config.rooted.RxRootCheckSource
import com.velnerix.bbm.app.repository.fendemex.FendeMexAuthRepositoryImpl
import com.velnerix.bbm.app.repository.fendemex.FendeMexRepository
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import com.velnerix.bbm.app.repository.fendemex.FendeMexStateSource
import com.velnerix.bbm.app.repository.maps.MapRepository
import com.velnerix.bbm.app.repository.maps.MapsSource
import com.velnerix.bbm.app.repository.roundels.RoundelRepository
import com.velnerix.bbm.app.repository.store.StoreLocalityRepository
import com.velnerix.bbm.app.repository.store.StoreSource
import com.velnerix.bbm.app.repository.token.AtgTokenRepository
import com.velnerix.bbm.app.repository.token.AtgV3TokenRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import config.ConfigPersistentRepository
import config.ConfigPersistentRepositoryImpl
import content.BmRepositoryImpl
import content.ContentService
import converter.CategoryStringKeyConverter
import converter.CategoryStringKeyConverterImpl
import dagger.Lazy
import com.velnerix.bbm.app.domain.core.elk.ElkResponseInteractor
import com.velnerix.bbm.app.domain.core.elk.ElkResponseUseCase
import com.velnerix.bbm.app.net.api.ElkApi
import com.velnerix.bbm.app.repository.ApiResponseLogger
import com.velnerix.bbm.app.repository.ResponseLogger
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceRepositoryImpl

@Module
class RepositoryModule {

	/**
	 * Exposes ElkResponseInteractor under ElkResponseUseCase, so callers depend only on the
	 * interface.
	 */
	@Provides
	fun provideUseCase(useCase: ElkResponseInteractor): ElkResponseUseCase = useCase

	/**
	 * ApiResponseLogger is the ResponseLogger that classes in this graph receive.
	 */
	@Provides
	fun provideRepository(repository: ApiResponseLogger): ResponseLogger = repository

	/**
	 * The Retrofit.Builder providers shown are unscoped, so setting the logging base URL here
	 * changes only the builder made for this call, not one used for another API.
	 */
	@Provides
	fun provideElkApi(builder: Retrofit.Builder): ElkApi = builder.baseUrl(BackendUrl.resolve("https://logging.store.example"))
		.build()
		.create(ElkApi::class.java)

	// The repository bindings its generated factories call (the same bindings as AppModule4's,
	// which can't be built).

	@Provides
	fun provideRootedDeviceRepository(rootedDeviceRepository: RxRootCheckSource): RootedConfigSource = rootedDeviceRepository

	/**
	 * Every Mapper injection receives SimpleClickAndCollectMapper.
	 */
	@Provides
	fun provideStoreDataMapperAdapter(dataAdapter: SimpleClickAndCollectMapper): Mapper = dataAdapter

	/** Only the repository chosen by the CIAM flag is made. */
	@Provides
	fun provideTokenDetailsRepository(
		tokenDetailsRepository: Lazy<AtgTokenRepository>,
		ciamTokenDetailsRepository: Lazy<AtgV3TokenRepository>,
		configPersistentRepository: ConfigPersistentRepository
	): TokenSource = if (configPersistentRepository.isCiamEnabled()) ciamTokenDetailsRepository.get() else tokenDetailsRepository.get()

	/**
	 * Dagger matches bindings by return type alone, so the method name plays no part in which
	 * OrderRepository is injected; here it is RoundelRepository.
	 */
	@Provides
	fun provideRoundelsRepository(roundelsRepository: RoundelRepository): OrderRepository = roundelsRepository

	/**
	 * FendeMexSource is backed by FendeMexRepository.
	 */
	@Provides
	fun provideFendeMexRepository(repository: FendeMexRepository): FendeMexSource = repository

	/**
	 * FendeMexStateSource is backed by FendeMexAuthRepositoryImpl, a class separate from the
	 * FendeMexSource binding above.
	 */
	@Provides
	fun provideFendeMexAuthRepository(repository: FendeMexAuthRepositoryImpl): FendeMexStateSource = repository

	/**
	 * BasketByStoreSource is served by FavouriteStoreRepositoryImpl.
	 */
	@Provides
	fun provideBasketRepository(impl: FavouriteStoreRepositoryImpl): BasketByStoreSource = impl

	/**
	 * CheckoutSource injections receive MarketingChannelRepository.
	 */
	@Provides
	fun provideWcmsRepository(repository: MarketingChannelRepository): CheckoutSource = repository

	/**
	 * MapsSource is backed by MapRepository.
	 */
	@Provides
	fun provideMapsRepository(repository: MapRepository): MapsSource = repository

	/**
	 * MaintenanceStatusRepository is built here directly from the Context and the ReceiverFactory.
	 * The binding is keyed on the full type FlowSource<MaintenanceStatus>, so a FlowSource of any
	 * other type needs its own binding.
	 */
	@Provides
	fun provideReceiverRepository(context: Context, receiverFactory: ReceiverFactory): FlowSource<MaintenanceStatus> =
		MaintenanceStatusRepository(context, receiverFactory)

	/**
	 * BasketSource resolves to BasketAuthRepository.
	 */
	@Provides
	fun provideLogoutBasketRepository(repository: BasketAuthRepository): BasketSource = repository

	/** The GCI customer cache with CIAM, else the ATG one; only the chosen one is made. */
	@Provides
	fun provideAccountRepository(
		accountRepository: Lazy<AccountCustomerRepository>,
		gciAccountRepository: Lazy<GciCustomerRepository>,
		configPersistentRepository: ConfigPersistentRepository
	): CustomerDataSource = if (configPersistentRepository.isCiamEnabled()) gciAccountRepository.get() else accountRepository.get()

	/**
	 * LoginRepository resolves to AddressRepository.
	 */
	@Provides
	fun provideAddressLookupRepository(repository: AddressRepository): LoginRepository = repository

	/**
	 * BasketRepository resolves to RemoteCustomerRepository.
	 */
	@Provides
	fun provideAtgApiRestNetworkManager(repository: RemoteCustomerRepository): BasketRepository = repository

	/**
	 * FulfilmentFetcher uses BasketFulfilmentRepositoryImpl, while FulfilmentPreferencesStore
	 * below uses a different class, FulfilmentPreferencesRepositoryImpl.
	 */
	@Provides
	fun provideBasketFulfilmentRepository(repository: BasketFulfilmentRepositoryImpl): FulfilmentFetcher = repository

	@Provides
	fun provideBasketFulfilmentService(impl: FulfilmentPreferencesRepositoryImpl): FulfilmentPreferencesStore = impl

	/**
	 * The CIAM checks in provideTokenDetailsRepository and provideAccountRepository call
	 * isCiamEnabled on the object this binding yields.
	 */
	@Provides
	fun provideConfigPersistentRepository(repository: ConfigPersistentRepositoryImpl): ConfigPersistentRepository = repository

	/**
	 * ContentService resolves to BmRepositoryImpl.
	 */
	@Provides
	fun provideBmRepository(repository: BmRepositoryImpl): ContentService = repository

	/**
	 * StoreLocatorRepository resolves to StoreRepositoryImpl; StoreSource below is a separate
	 * binding to StoreLocalityRepository.
	 */
	@Provides
	fun provideDelegateRepository(repository: StoreRepositoryImpl): StoreLocatorRepository = repository

	/**
	 * CustomerDataRepository always resolves to CustomerRepositoryImpl, unlike the
	 * CustomerDataSource binding, which depends on CIAM.
	 */
	@Provides
	fun provideGciRestRepository(repository: CustomerRepositoryImpl): CustomerDataRepository = repository

	@Provides
	fun provideStoreRepository(impl: StoreLocalityRepository): StoreSource = impl

	/**
	 * GlobalBannerContentRepository resolves to GlobalBannerContentRepositoryImpl.
	 */
	@Provides
	fun provideGlobalBannerContentRepository(repository: GlobalBannerContentRepositoryImpl): GlobalBannerContentRepository = repository

	/**
	 * ChannelRepository resolves to ChannelRepositoryImpl.
	 */
	@Provides
	fun provideChannelRepository(repository: ChannelRepositoryImpl): ChannelRepository = repository

	/**
	 * LockerRepository resolves to LockerRepositoryImpl.
	 */
	@Provides
	fun provideLockerRepository(repository: LockerRepositoryImpl): LockerRepository = repository

	/**
	 * CategoryStringKeyConverter resolves to CategoryStringKeyConverterImpl.
	 */
	@Provides
	fun provideCategoryStringKeyConverter(converter: CategoryStringKeyConverterImpl): CategoryStringKeyConverter = converter

	@Provides
	@JvmName("provideChannelDataScienceRepository")
	internal fun provideChannelDataScienceRepository(repository: ChannelDataScienceRepositoryImpl): ChannelDataScienceSource = repository

	/**
	 * ContentFetcher resolves to RelatedProductsRepositoryImpl.
	 */
	@Provides
	fun provideNetworkManager(repository: RelatedProductsRepositoryImpl): ContentFetcher = repository
}
