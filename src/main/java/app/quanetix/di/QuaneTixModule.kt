package app.quanetix.di

import app.marketing.preferences.QuaneTixPresenter
import bbm.browse.view.ErrorDispatcher
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MessageForwarder
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.SuccessDispatcher
import bbm.browse.view.ToolbarSetForwarder
import bbm.quanetix.view.QuaneTixFragment
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaFetcher
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaSave
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCase2
import app.navigation3.FragmentNavigationHandler
import dagger.Provides
import marketingcontract.QuaneTixPresenterContract
import marketingcontract.QuaneTixView

/**
 * Binds concrete classes to the interfaces the marketing preferences screen depends on. Each
 * provider returns its argument or the host activity unchanged.
 */
class QuaneTixModule {

    @Provides fun provideQuaneTixView(fragment: QuaneTixFragment): QuaneTixView = fragment

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorDispatcher = errorDispatcher

    /**
     * The host activity must implement ErrorDispatcher.Callback, or the cast throws
     * ClassCastException. A fragment with no activity attached also makes the cast throw.
     */
    @Provides
    fun provideErrorDispatcherCallback(fragment: QuaneTixFragment): ErrorDispatcher.Callback = fragment.activity as ErrorDispatcher.Callback

    @Provides fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    /**
     * Same precondition as above: the host activity must implement FragmentNavigationHandler.
     */
    @Provides fun provideFragmentNavigationHandler(fragment: QuaneTixFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    /**
     * Same precondition: the host activity must implement MainToolbarSetter.Callback.
     */
    @Provides fun provideMainToolbarSetterCallback(fragment: QuaneTixFragment): MainToolbarSetter.Callback = fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideSuccessDispatcher(successDispatcher: MessageForwarder): SuccessDispatcher = successDispatcher

    /**
     * Same precondition: the host activity must implement SuccessDispatcher.Callback.
     */
    @Provides
    fun provideSuccessDispatcherCallback(fragment: QuaneTixFragment): SuccessDispatcher.Callback = fragment.activity as SuccessDispatcher.Callback

    @Provides
    fun providePresenter(presenter: QuaneTixPresenter): QuaneTixPresenterContract = presenter

    /**
     * CustomerUpdateUseCase is backed by UpdateCustomerDataUseCase, while AccountFetchUseCase
     * below comes from FetchCustomerDataUseCase.
     */
    @Provides fun provideAccountLookupUseCase(useCase: UpdateCustomerDataUseCase): CustomerUpdateUseCase = useCase
    @Provides fun provideAccountUseCase(useCase: FetchCustomerDataUseCase): AccountFetchUseCase = useCase

    @Provides fun provideMarketingUseCase(useCase: PelvaZaFetcher): PelvaZaUseCase = useCase

    /**
     * Saving channels goes through PelvaZaUseCase2, while fetching above goes through
     * PelvaZaFetcher.
     */
    @Provides fun provideMarketingOptInUseCase(useCase: PelvaZaUseCase2): PelvaZaSave = useCase

}
