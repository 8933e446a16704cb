/*
 * Dagger module for the club card registration screen. Most providers bind an implementation class
 * to the interface that other classes request, by returning the parameter unchanged. Because of
 * this, Dagger must be able to build each concrete parameter type from the graph. Three providers
 * instead take the registration fragment and cast its host activity to a callback interface, so
 * they only work while the fragment is attached to an activity that implements those interfaces.
 * The presenter is exposed as MarketingChannelView, and the fragment as NavigationView.
 */
package app.di.provision

import app.injection.presenter.RegistrationPresenter
import bbm.auth.registration.view.ClubCardRegistrationFragment
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.velnerix.bbm.app.domain.usecase.basket.BasketQuantityUseCase
import com.velnerix.bbm.app.domain.usecase.basket.MergeBasketUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase
import com.velnerix.bbm.app.domain.usecase.customer.CustomerEmailUseCase2
import com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationInteractor
import com.velnerix.bbm.app.domain.usecase.emailverification.EmailVerificationMarketingUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaLoader
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest
import com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistration
import com.velnerix.bbm.app.domain.usecase.registration.atg.AtgRegistrationUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistration
import com.velnerix.bbm.app.domain.usecase.registration.channel.ChannelRegistrationUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistration
import com.velnerix.bbm.app.domain.usecase.registration.gci.GciRegistrationUseCaseImpl
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides
import marketing2.MarketingChannelView
import marketing2.NavigationView

@Module
class RegistrationModule {

    /**
     * Code that requests CustomerEmailUseCase receives the CustomerEmailUseCase2 instance.
     * Swapping the implementation only means changing this parameter type.
     */
    @Provides
    fun bindCustomerExistenceUseCase(checkCustomerExistenceUseCase: CustomerEmailUseCase2): CustomerEmailUseCase {
        return checkCustomerExistenceUseCase
    }

    @Provides
    fun bindGciRegistrationUseCase(gciRegistrationUseCase: GciRegistrationUseCaseImpl): GciRegistration {
        return gciRegistrationUseCase
    }

    @Provides
    fun bindAtgRegistrationUseCase(useCaseAtg: AtgRegistrationUseCaseImpl): AtgRegistration {
        return useCaseAtg
    }

    @Provides
    fun bindChannelRegistrationUseCase(useCase: ChannelRegistrationUseCaseImpl): ChannelRegistration {
        return useCase
    }

    @Provides
    fun bindEmailVerificationUseCase(useCase: EmailVerificationInteractor): EmailVerificationMarketingUseCase {
        return useCase
    }

    @Provides
    fun bindBasketUseCase(useCase: MergeBasketUseCaseImpl): BasketQuantityUseCase {
        return useCase
    }

    @Provides
    fun bindPelvaZaUseCase(getPelvaZaUseCase: PelvaZaLoader): PelvaZaRequest {
        return getPelvaZaUseCase
    }

    @Provides
    fun bindMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    /**
     * This view-side interface is backed by the presenter, not by the fragment, so anything
     * injecting MarketingChannelView talks to RegistrationPresenter.
     */
    @Provides
    fun bindPresenter(presenter: RegistrationPresenter): MarketingChannelView {
        return presenter
    }

    @Provides
    fun bindRegistrationView(registrationFragment: ClubCardRegistrationFragment): NavigationView {
        return registrationFragment
    }

    /**
     * The host activity must implement FragmentNavigationHandler, or this cast throws when the
     * handler is requested.
     */
    @Provides
    fun navigationHandler(fragment: ClubCardRegistrationFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    @Provides
    fun errorDispatcherCallback(fragment: ClubCardRegistrationFragment): ErrorView.ErrorViewCallback {
        // The same rule applies here: the host activity must implement ErrorView.ErrorViewCallback,
        // or the cast throws.
        return fragment.activity as ErrorView.ErrorViewCallback
    }

    @Provides
    fun mainToolbarCallback(fragment: ClubCardRegistrationFragment): MainToolbarSet.ToolbarCallback2 {
        // The host activity must also implement MainToolbarSet.ToolbarCallback2. A detached fragment
        // has a null activity and fails here too.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }
}
