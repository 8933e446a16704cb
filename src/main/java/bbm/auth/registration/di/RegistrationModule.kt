/*
 * Dagger module for the registration screen that maps interfaces to concrete classes so the
 * presenter's dependencies can be injected. The activity serves as the registration view, and
 * RegistrationPresenter serves as the base contract's presenter. Each domain interface is bound to
 * one implementation by returning the injected argument. Only RegistrationValidator is built
 * directly, and since the method has no scope annotation, each request gets a new instance.
 */
package bbm.auth.registration.di

import bbm.auth.registration.RegistrationContract
import bbm.auth.registration.view.BqukRegistrationActivity
import com.velnerix.bbm.app.domain.usecase.account.atg.AccountUseCase
import com.velnerix.bbm.app.domain.usecase.account.atg.AccountUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.account.login.AccountLoginUseCase
import com.velnerix.bbm.app.domain.usecase.account.login.AccountLoginUseCaseImpl
import com.velnerix.bbm.app.domain.basket.MergeCountLoader
import com.velnerix.bbm.app.domain.basket.MergeCountPresenter
import com.velnerix.bbm.app.domain.clubcard.CardLoaderImpl
import com.velnerix.bbm.app.domain.clubcard.CardUpdateUseCase
import com.velnerix.bbm.app.domain.clubcard.CardUpdateUseCaseImpl
import com.velnerix.bbm.app.domain.clubcard.ClubCardListener
import com.velnerix.bbm.app.domain.clubcard.ItemActionUseCase
import com.velnerix.bbm.app.domain.clubcard.ItemActionUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase
import com.velnerix.bbm.app.domain.login.LoginUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.loginmerge.LoginAndMergeBasketUseCase
import com.velnerix.bbm.app.domain.core.login.LoginInteractor
import com.velnerix.bbm.app.domain.marketing.presenter.ChannelsLoader
import com.velnerix.bbm.app.domain.marketing.presenter.ChannelsLoaderImpl
import com.velnerix.bbm.app.domain.startup.AnalyticsTracker
import com.velnerix.bbm.app.domain.startup.StoreSource
import com.velnerix.bbm.auth.registration.BaseRegistrationContract
import com.velnerix.bbm.auth.registration.presenter.RegistrationPresenter
import com.velnerix.bbm.registration.presenter.RegistrationValidator
import dagger.Module
import dagger.Provides

@Module
class RegistrationModule {


    @Provides
    fun provideRegistrationState(): RegistrationValidator {
        return RegistrationValidator()

    }

    /**
     * Returning the activity sends RegistrationView calls to BqukRegistrationActivity, so that
     * class must implement the interface for this to compile.
     */
    @Provides
    fun provideRegistrationView(registrationActivity: BqukRegistrationActivity): RegistrationContract.RegistrationView {
        return registrationActivity
    }

    /**
     * This binds the RegistrationPresenter imported from the base registration package, not a
     * class from this module's own package.
     */
    @Provides
    fun provideRegistrationPresenter(presenter: RegistrationPresenter): BaseRegistrationContract.Presenter {
        return presenter
    }

    @Provides
    fun provideAccountUseCase(useCaseAtg: AccountUseCaseImpl): AccountUseCase {
        return useCaseAtg
    }

    /**
     * LoginUseCase and LoginAndMergeBasketUseCase are bound separately, so a dependent may request
     * either one on its own.
     */
    @Provides
    fun provideLoginUseCase(useCase: LoginUseCaseImpl): LoginUseCase {
        return useCase
    }

    /**
     * This binding and the tracker binding below repeat LoginModule's, so both graphs resolve them
     * to the same classes.
     */
    @Provides
    fun provideLoginAndMergeBasketUseCase(useCase: LoginInteractor): LoginAndMergeBasketUseCase {
        return useCase
    }

    @Provides
    fun provideAnalyticsTracker(useCase: StoreSource): AnalyticsTracker {
        return useCase
    }

    @Provides
    fun provideLoginContract(useCase: AccountLoginUseCaseImpl): AccountLoginUseCase {
        return useCase
    }

    @Provides
    fun provideCreateAccountUseCase(useCase: MergeCountPresenter): MergeCountLoader {
        return useCase
    }

    @Provides
    fun provideCreateClubCardUseCase(createClubCardUseCase: CardUpdateUseCaseImpl): CardUpdateUseCase =
        createClubCardUseCase

    /**
     * Any class that requests ClubCardListener receives CardLoaderImpl.
     */
    @Provides
    fun provideGetClubCardUseCase(getClubCardUseCase: CardLoaderImpl): ClubCardListener =
        getClubCardUseCase

    @Provides
    fun provideLinkLegacyClubCardUseCase(linkLegacyClubCardWithUserUseCase: ItemActionUseCaseImpl): ItemActionUseCase {
        return linkLegacyClubCardWithUserUseCase
    }

    @Provides
    fun providePelvaZaUseCase(getPelvaZaUseCase: ChannelsLoaderImpl): ChannelsLoader {
        return getPelvaZaUseCase
    }
}
