/*
 * Dagger bindings for checkout as a guest: CheckoutAsGuestFragment is the view and
 * GuestMarketingPresenter the presenter, navigation, toolbar and error callbacks are the
 * fragment's host activity, and the guest creation use case is picked at provide time from a
 * stored configuration flag.
 */
package app.di.guest

import config.ConfigPersistentRepository
import app.marketing.GuestMarketingPresenter
import app.pelvaza.PelvaZaListView
import app.pelvaza.PelvaZaPresenterView
import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.checkout.guest.view.CheckoutAsGuestFragment
import com.velnerix.bbm.app.domain.usecase.basket.CreateGuestUserUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.basket.GuestUserUseCaseImpl
import com.velnerix.bbm.app.domain.usecase.basket.PelvaZaUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaLoader
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
internal class GuestCheckoutModule {

    /**
     * The fragment instance itself is what consumers of PelvaZaListView receive.
     */
    @Provides
    fun provideGuestCheckoutView(fragment: CheckoutAsGuestFragment): PelvaZaListView {
        return fragment
    }

    @Provides
    fun provideGuestCheckoutPresenter(presenter: GuestMarketingPresenter): PelvaZaPresenterView {
        return presenter
    }

    /**
     * This and the later activity casts throw unless the fragment is attached and its activity
     * implements the target interface.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: CheckoutAsGuestFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }

    /**
     * Requests for PelvaZaRequest are satisfied by PelvaZaLoader.
     */
    @Provides
    fun provideGetPelvaZaUseCase(getPelvaZaUseCase: PelvaZaLoader): PelvaZaRequest {
        return getPelvaZaUseCase
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet {
        return mainToolbarSetter
    }

    @Provides
    fun provideMainToolbarSetterCallback(fragment: CheckoutAsGuestFragment): MainToolbarSet.ToolbarCallback2 {
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideErrorDispatcherCallback(fragment: CheckoutAsGuestFragment): ErrorView.ErrorViewCallback {
        return fragment.activity as ErrorView.ErrorViewCallback
    }

    /**
     * Dagger builds both implementations before this runs, since each is a parameter, and the flag
     * is read on every call of this provider; e.g. isCiamEnabled true yields GuestUserUseCaseImpl,
     * false yields CreateGuestUserUseCaseImpl.
     */
    @Provides
    fun provideCreateGuestCustomerUseCase(
        createGuestCustomerUseCaseImpl: CreateGuestUserUseCaseImpl,
        ciamCreateGuestCustomerUseCaseImpl: GuestUserUseCaseImpl,
        configPersistentRepository: ConfigPersistentRepository
    ): PelvaZaUseCase {

        // The stored configuration decides which implementation creates guest customers
        return if (configPersistentRepository.isCiamEnabled())
            ciamCreateGuestCustomerUseCaseImpl
        else
            createGuestCustomerUseCaseImpl
    }
}
