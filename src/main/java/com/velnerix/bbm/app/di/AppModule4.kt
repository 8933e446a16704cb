/*
 * Binds the app's repository, mapper and formatter abstractions to concrete classes for a Dagger
 * object graph, so a consumer asks for an interface type and Dagger runs the matching provider
 * here. Most providers just return an injected implementation under the wider type, while a few
 * construct the object themselves from Context, locales, a clock or a receiver factory. Five
 * providers read isCiamEnabled from the ConfigPersistentRepository, which is bound further down to
 * ConfigPersistentRepositoryImpl, and return one of two implementations depending on that flag. No
 * provider carries a scope annotation, so Dagger runs a provider again for each request and the
 * flag is read each time.
 */
package com.velnerix.bbm.app.di

import android.content.Context
import app.config2.AccountSettings
import com.velnerix.bbm.app.mapper.Mapper
import com.velnerix.bbm.app.mapper.MetaMapper
import com.velnerix.bbm.app.mapper.store.LocalizedClickAndCollectMapper
import com.velnerix.bbm.app.mapper.store.SimpleClickAndCollectMapper
import com.velnerix.bbm.app.repository.AccountCustomerRepository
import com.velnerix.bbm.app.repository.AddressRepository
import com.velnerix.bbm.app.repository.AuthRepository
import com.velnerix.bbm.app.repository.AuthRepository2
import com.velnerix.bbm.app.repository.AuthRepositoryImpl
import com.velnerix.bbm.app.repository.BasketRepository
import com.velnerix.bbm.app.repository.ContentFetcher
import com.velnerix.bbm.app.repository.ContentRepository
import com.velnerix.bbm.app.repository.CustomerDataRepository
import com.velnerix.bbm.app.repository.CustomerDataSource
import com.velnerix.bbm.app.repository.CustomerRepository
import com.velnerix.bbm.app.repository.CustomerRepositoryImpl
import com.velnerix.bbm.app.repository.EcreboValidationRepository
import com.velnerix.bbm.app.repository.FlowSource
import com.velnerix.bbm.app.domain.model.maintenance.MaintenanceStatus
import com.velnerix.bbm.app.repository.GciCustomerRepository
import com.velnerix.bbm.app.repository.LoginRepository
import com.velnerix.bbm.app.repository.MaintenanceStatusRepository
import com.velnerix.bbm.app.repository.MarketingChannelRepository
import com.velnerix.bbm.app.repository.OrderRepository
import com.velnerix.bbm.app.repository.ProductRepository
import com.velnerix.bbm.app.repository.RelatedProductsRepositoryImpl
import com.velnerix.bbm.app.repository.RemoteCustomerRepository
import com.velnerix.bbm.app.repository.CheckoutSource
import com.velnerix.bbm.app.repository.StoreRepositoryImpl
import com.velnerix.bbm.app.repository.StoreLocatorRepository
import com.velnerix.bbm.app.repository.ShippingAddressRepository
import com.velnerix.bbm.app.repository.basket.BasketAuthRepository
import com.velnerix.bbm.app.repository.basket.BasketByStoreSource
import com.velnerix.bbm.app.repository.basket.BasketSource
import com.velnerix.bbm.app.repository.basket.FavouriteStoreRepositoryImpl
import com.velnerix.bbm.app.repository.basketfulfilment.BasketFulfilmentRepositoryImpl
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentFetcher
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesRepositoryImpl
import com.velnerix.bbm.app.repository.basketfulfilment.FulfilmentPreferencesStore
import com.velnerix.bbm.app.repository.channel.ChannelRepository
import com.velnerix.bbm.app.repository.channel.ChannelRepositoryImpl
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceRepositoryImpl
import com.velnerix.bbm.app.repository.channelDataScience.ChannelDataScienceSource
import com.velnerix.bbm.app.repository.config.rooted.RootedConfigSource
import com.velnerix.bbm.app.repository.config.rooted.RxRootCheckSource
import com.velnerix.bbm.app.repository.energyRatings.EnergyRatingRepository
import externalurl.ExternalUrlRepositoryImpl
import com.velnerix.bbm.app.repository.maps.MapRepository
import com.velnerix.bbm.app.repository.maps.MapsSource
import com.velnerix.bbm.app.repository.roundels.RoundelRepository
import com.velnerix.bbm.app.repository.fendemex.FendeMexAuthRepositoryImpl
import com.velnerix.bbm.app.repository.fendemex.FendeMexRepository
import com.velnerix.bbm.app.repository.fendemex.FendeMexSource
import com.velnerix.bbm.app.repository.fendemex.FendeMexStateSource
import com.velnerix.bbm.app.repository.store.StoreLocalityRepository
import com.velnerix.bbm.app.repository.store.StoreSource
import com.velnerix.bbm.app.repository.token.AtgTokenRepository
import com.velnerix.bbm.app.repository.token.AtgV3TokenRepository
import com.velnerix.bbm.app.repository.token.TokenSource
import com.velnerix.bbm.app.utils.Base64Decoder
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.DateFormatter2
import app.broadcast.ReceiverFactory
import content.BmRepositoryImpl
import content.ContentService
import banner.GlobalBannerContentRepository
import banner.GlobalBannerContentRepositoryImpl
import app.locker.repository.LockerRepository
import app.locker.repository.LockerRepositoryImpl
import marketplace.MarketplaceRepository
import marketplace.SellerInfoRepository
import promotions.PromotionsRepository
import promotions.PromotionsRepositoryImpl
import config.ConfigPersistentRepository
import config.ConfigPersistentRepositoryImpl
import config.ConfigRepository
import config.ConfigRepositoryImpl
import converter.CategoryStringKeyConverter
import converter.CategoryStringKeyConverterImpl
import externalurl.ExternalUrlRepository
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.util.Locale

/**
 * A module is a collection of bindings. This is a list of provided bindings and we expect this file
 * to contain only @Provides methods.
 */
@Suppress("FunctionMinLength", "LongParameterList")
@Module
class AppModule4 {

    /**
     * Hands out the injected RxRootCheckSource wherever RootedConfigSource is requested, so
     * callers of the rooted-device configuration never name the implementation.
     */
    @Provides
    fun provideRootedDeviceRepository(rootedDeviceRepository: RxRootCheckSource): RootedConfigSource {
        return rootedDeviceRepository
    }

    /**
     * The mapper is built here rather than injected as a parameter, because its constructor
     * receives a string lookup function taken from the Context.
     */
    @Provides
    fun provideStoreDataMapper(
        context: Context,
        localizedDateFormatter: DateFormatter2,
        decoder: Base64Decoder
    ): Mapper {
        // The bound reference context::getString lets the mapper turn resource ids into text
        // through the injected Context. The DateFormatter2 it receives is the one built in
        // provideLocalizedDateFormatter at the end of this module.
        return LocalizedClickAndCollectMapper(localizedDateFormatter, decoder, context::getString)
    }

    /**
     * Unlike the provider above, this one leaves construction of the mapper to Dagger and only
     * widens its type to Mapper.
     */
    @Provides
    fun provideStoreDataMapperAdapter(dataAdapter: SimpleClickAndCollectMapper): Mapper {
        return dataAdapter
    }

    /**
     * Both candidates arrive wrapped in dagger.Lazy, so only the implementation the flag selects
     * is created. The other one's get is never called, so its constructor never runs. Example:
     * with isCiamEnabled true, only AtgV3TokenRepository is constructed.
     */
    @Provides
    fun provideTokenDetailsRepository(
        tokenDetailsRepository: Lazy<AtgTokenRepository>,
        ciamTokenDetailsRepositoryImpl: Lazy<AtgV3TokenRepository>,
        configPersistentRepository: ConfigPersistentRepository
    ): TokenSource {
        // The flag is read when Dagger runs this provider. A consumer keeps the TokenSource it was
        // given then, even if the flag changes later.
        return if (configPersistentRepository.isCiamEnabled()) {
            ciamTokenDetailsRepositoryImpl.get()
        } else {
            tokenDetailsRepository.get()
        }
    }

    /**
     * Returns the injected RoundelRepository wherever an OrderRepository is requested.
     */
    @Provides
    fun provideRoundelsRepository(roundelsRepositoryImpl: RoundelRepository): OrderRepository {
        return roundelsRepositoryImpl
    }

    /**
     * Widens FendeMexRepository to the FendeMexSource interface.
     */
    @Provides
    fun provideFendeMexRepository(fendeMexApiRepositoryImpl: FendeMexRepository): FendeMexSource {
        return fendeMexApiRepositoryImpl
    }

    /**
     * Widens FendeMexAuthRepositoryImpl to FendeMexStateSource, the type consumers ask for.
     */
    @Provides
    fun provideFendeMexAuthRepository(fendeMexAuthApiRepositoryImpl: FendeMexAuthRepositoryImpl): FendeMexStateSource {
        return fendeMexAuthApiRepositoryImpl
    }

    /**
     * Expression-bodied binding from FavouriteStoreRepositoryImpl to BasketByStoreSource.
     */
    @Provides
    fun provideBasketRepository(impl: FavouriteStoreRepositoryImpl): BasketByStoreSource = impl

    @Provides
    fun provideWcmsRepository(wcmsRestRepository: MarketingChannelRepository): CheckoutSource {
        return wcmsRestRepository
    }

    @Provides
    fun provideMapsRepository(woosmapRepository: MapRepository): MapsSource {
        return woosmapRepository
    }

    @Provides
    fun provideNetworkManager(networkManager: RelatedProductsRepositoryImpl): ContentFetcher {
        return networkManager
    }

    /**
     * Constructs MaintenanceStatusRepository directly from Context and ReceiverFactory. Consumers
     * see only a FlowSource of MaintenanceStatus. Because the binding is unscoped, each request
     * gets a new instance.
     */
    @Provides
    fun provideReceiverRepository(context: Context, receiverFactory: ReceiverFactory): FlowSource<MaintenanceStatus> {
        return MaintenanceStatusRepository(context, receiverFactory)
    }

    /**
     * Exposes BasketAuthRepository as the BasketSource binding.
     */
    @Provides
    fun provideLogoutBasketRepository(getBasketForLogoutUser: BasketAuthRepository): BasketSource {
        return getBasketForLogoutUser
    }

    /**
     * Unlike the other flag switches, both implementations here are injected eagerly. Dagger
     * builds RemoteCustomerRepository and CustomerRepositoryImpl before the flag is checked, and
     * the one not returned is dropped. With the flag false, ProductRepository consumers get
     * RemoteCustomerRepository.
     */
    @Provides
    fun provideApiRestRepository(
        atgApiRestRepository: RemoteCustomerRepository,
        gciApiRestRepository: CustomerRepositoryImpl,
        configPersistentRepository: ConfigPersistentRepository
    ): ProductRepository {
        return if (configPersistentRepository.isCiamEnabled()) {
            gciApiRestRepository
        } else {
            atgApiRestRepository
        }
    }

    /**
     * The Lazy wrappers mean only the account repository the flag picks is instantiated:
     * GciCustomerRepository when CIAM is enabled, AccountCustomerRepository otherwise.
     */
    @Provides
    fun provideAccountRepository(
        accountRepository: Lazy<AccountCustomerRepository>,
        gciAccountRepository: Lazy<GciCustomerRepository>,
        configPersistentRepository: ConfigPersistentRepository
    ): CustomerDataSource {
        return if (configPersistentRepository.isCiamEnabled()) {
            gciAccountRepository.get()
        } else {
            accountRepository.get()
        }
    }

    /**
     * Returns AddressRepository under the LoginRepository type.
     */
    @Provides
    fun provideAddressLookupRepository(addressLookupRepository: AddressRepository): LoginRepository {
        return addressLookupRepository
    }

    /**
     * RemoteCustomerRepository also backs ProductRepository and CustomerRepository when the flag
     * is off. Here it is returned as BasketRepository whatever the flag says.
     */
    @Provides
    fun provideAtgApiRestNetworkManager(atgApiRestNetworkManager: RemoteCustomerRepository): BasketRepository {
        return atgApiRestNetworkManager
    }

    /**
     * Same Lazy pattern: AuthRepositoryImpl when the flag is on, AuthRepository2 when it is off.
     * The one not chosen is never created.
     */
    @Provides
    fun provideAuthRepository(
        authRepositoryImpl: Lazy<AuthRepository2>,
        gciAuthApiRestRepository: Lazy<AuthRepositoryImpl>,
        configPersistentRepository: ConfigPersistentRepository
    ): AuthRepository {
        return if (configPersistentRepository.isCiamEnabled()) {
            gciAuthApiRestRepository.get()
        } else {
            authRepositoryImpl.get()
        }
    }

    /**
     * With the flag on, the result is ShippingAddressRepository; with it off,
     * RemoteCustomerRepository. Each is created only by its own get call.
     */
    @Provides
    fun provideAtgRepository(
        atgApiRestRepository: Lazy<RemoteCustomerRepository>,
        atgV3ApiRestRepository: Lazy<ShippingAddressRepository>,
        configPersistentRepository: ConfigPersistentRepository
    ): CustomerRepository {
        return if (configPersistentRepository.isCiamEnabled()) {
            atgV3ApiRestRepository.get()
        } else {
            atgApiRestRepository.get()
        }
    }

    /**
     * Expression-bodied binding from BasketFulfilmentRepositoryImpl to FulfilmentFetcher.
     */
    @Provides
    fun provideBasketFulfilmentRepository(
        basketFulfilmentRepositoryImpl: BasketFulfilmentRepositoryImpl
    ): FulfilmentFetcher = basketFulfilmentRepositoryImpl

    @Provides
    fun provideCategoryStringKeyConverter(
        categoryStringKeyConverterImpl: CategoryStringKeyConverterImpl
    ): CategoryStringKeyConverter {
        return categoryStringKeyConverterImpl
    }

    /**
     * Binds ChannelDataScienceRepositoryImpl to the ChannelDataScienceSource interface.
     */
    @Provides
    fun provideChannelDataScienceRepository(
        channelDataScienceRepository: ChannelDataScienceRepositoryImpl
    ): ChannelDataScienceSource = channelDataScienceRepository

    @Provides
    fun provideChannelRepository(networkManager: ChannelRepositoryImpl): ChannelRepository {
        return networkManager
    }

    /**
     * This is the ConfigPersistentRepository that the five flag-dependent providers take as a
     * parameter. Their choice therefore follows whatever isCiamEnabled on
     * ConfigPersistentRepositoryImpl reports at the moment each provider runs.
     */
    @Provides
    fun provideConfigPersistentRepository(
        configPersistentRepository: ConfigPersistentRepositoryImpl
    ): ConfigPersistentRepository = configPersistentRepository

    /**
     * Expression-bodied binding from ConfigRepositoryImpl to ConfigRepository.
     */
    @Provides
    fun provideConfigRepository(configRepository: ConfigRepositoryImpl): ConfigRepository =
        configRepository

    /**
     * Exposes BmRepositoryImpl through the ContentService interface.
     */
    @Provides
    fun provideBmRepository(repository: BmRepositoryImpl): ContentService {
        return repository
    }

    /**
     * Leaves construction of MetaMapper to Dagger and returns it widened to Mapper.
     */
    @Provides
    fun provideDataMapper(dataAdapter: MetaMapper): Mapper {
        return dataAdapter
    }

    @Provides
    fun provideEcreboApiRepository(ecreboApiRepositoryImpl: EcreboValidationRepository): ContentRepository {
        return ecreboApiRepositoryImpl
    }

    /**
     * Returns the injected EnergyRatingRepository wherever an OrderRepository is requested.
     */
    @Provides
    fun provideEnergyRatingsRepository(energyRatingsRepositoryImpl: EnergyRatingRepository): OrderRepository {
        return energyRatingsRepositoryImpl
    }

    @Provides
    fun provideExternalUrlRepository(
        externalUrlRepository: ExternalUrlRepositoryImpl
    ): ExternalUrlRepository = externalUrlRepository

    /**
     * The cast fixes the inferred return type, so the binding is registered for
     * FulfilmentPreferencesStore. Without it, the provider would bind
     * FulfilmentPreferencesRepositoryImpl itself.
     */
    @Provides
    fun provideBasketFulfilmentService(impl: FulfilmentPreferencesRepositoryImpl) =
        impl as FulfilmentPreferencesStore

    /**
     * Returns StoreRepositoryImpl as the StoreLocatorRepository binding.
     */
    @Provides
    fun provideDelegateRepository(repository: StoreRepositoryImpl): StoreLocatorRepository {
        return repository
    }

    /**
     * CustomerRepositoryImpl is also one of the two candidates for ProductRepository. Here it is
     * bound to CustomerDataRepository whatever the CIAM flag says.
     */
    @Provides
    fun provideGciRestRepository(gciApiRestRepository: CustomerRepositoryImpl): CustomerDataRepository {
        return gciApiRestRepository
    }

    /**
     * Same cast pattern as provideBasketFulfilmentService: the cast makes StoreSource the provided
     * type instead of StoreLocalityRepository.
     */
    @Provides
    fun provideStoreRepository(impl: StoreLocalityRepository) = impl as StoreSource

    /**
     * Widens GlobalBannerContentRepositoryImpl to GlobalBannerContentRepository.
     */
    @Provides
    fun provideGlobalBannerContentRepository(
        globalBannerContentRepository: GlobalBannerContentRepositoryImpl
    ): GlobalBannerContentRepository {
        return globalBannerContentRepository
    }

    /**
     * Binds LockerRepositoryImpl to the LockerRepository interface.
     */
    @Provides
    fun provideLockerRepository(
        lockerRepositoryImpl: LockerRepositoryImpl
    ): LockerRepository {
        return lockerRepositoryImpl
    }

    /**
     * SellerInfoRepository is handed out wherever MarketplaceRepository is requested.
     */
    @Provides
    fun provideMarketplaceRepository(marketplaceRepository: SellerInfoRepository): MarketplaceRepository {
        return marketplaceRepository
    }

    /**
     * Widens PromotionsRepositoryImpl to PromotionsRepository.
     */
    @Provides
    fun providePromotionsRepository(promotionsRepository: PromotionsRepositoryImpl): PromotionsRepository {
        return promotionsRepository
    }

    /**
     * Builds DateFormatter2 from two Locale parameters, the account settings and a Clock. The
     * formatter consumed by provideStoreDataMapper comes from this method.
     */
    @Provides
    fun provideLocalizedDateFormatter(
        parsingLocale: Locale,
        displayingLocale: Locale,
        appConfig: AccountSettings,
        dateTimeProvider: Clock
    ): DateFormatter2 = DateFormatter2(parsingLocale, displayingLocale, appConfig, dateTimeProvider)
}
