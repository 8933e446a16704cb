/*
 * Dagger module for the QuaneTix fragment that binds the interfaces its presenter and views ask
 * for to concrete classes from the graph. The fragment serves as the view, its hosting activity is
 * cast to each callback interface, and the customer and marketing use case interfaces are mapped
 * to their implementations. Dagger must be able to build every concrete parameter for these
 * bindings to resolve.
 */
package app.quanetix.di

import bbm.browse.view.ErrorView
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.MessageForwarder
import bbm.browse.view.MessageViewAdapter
import bbm.browse.view.TextNotifier
import bbm.browse.view.ToolbarSetForwarder
import bbm.quanetix.view.QuaneTixFragment
import com.velnerix.bbm.app.domain.usecase.account.AccountFetchUseCase
import com.velnerix.bbm.app.domain.usecase.account.CustomerUpdateUseCase
import com.velnerix.bbm.app.domain.usecase.account.FetchCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.account.UpdateCustomerDataUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaFetcher
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaSave
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.SavePelvaZaUseCase
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides
import marketingcontract.QuaneTixUserActions
import marketingcontract.QuaneTixView
import quanetix.QuaneTixPresenter

@Module
internal class QuaneTixModule {

    /**
     * The fragment itself is returned as the QuaneTixView.
     */
    @Provides fun provideQuaneTixView(fragment: QuaneTixFragment): QuaneTixView = fragment

    @Provides
    fun provideErrorDispatcher(errorDispatcher: MessageViewAdapter): ErrorView = errorDispatcher

    /**
     * The activity must implement ErrorViewCallback and be attached when this runs; a null
     * activity or a missing interface makes the cast throw. The same holds for the other activity
     * casts here.
     */
    @Provides
    fun provideErrorDispatcherCallback(fragment: QuaneTixFragment): ErrorView.ErrorViewCallback = fragment.activity as ErrorView.ErrorViewCallback

    @Provides fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides fun provideFragmentNavigationHandler(fragment: QuaneTixFragment): FragmentNavigationHandler = fragment.activity as FragmentNavigationHandler

    @Provides fun provideMainToolbarSetterCallback(fragment: QuaneTixFragment): MainToolbarSet.ToolbarCallback2 = fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideSuccessDispatcher(successDispatcher: MessageForwarder): TextNotifier = successDispatcher

    @Provides
    fun provideSuccessDispatcherCallback(fragment: QuaneTixFragment): TextNotifier.TextNotifierCallback = fragment.activity as TextNotifier.TextNotifierCallback

    /**
     * Code asking for QuaneTixUserActions receives the QuaneTixPresenter instance Dagger builds.
     */
    @Provides
    fun providePresenter(presenter: QuaneTixPresenter): QuaneTixUserActions = presenter

    /**
     * A request for CustomerUpdateUseCase gets UpdateCustomerDataUseCase, and AccountFetchUseCase
     * gets FetchCustomerDataUseCase.
     */
    @Provides fun provideAccountLookupUseCase(useCase: UpdateCustomerDataUseCase): CustomerUpdateUseCase = useCase
    @Provides fun provideAccountUseCase(useCase: FetchCustomerDataUseCase): AccountFetchUseCase = useCase

    @Provides fun provideMarketingUseCase(useCase: PelvaZaFetcher): PelvaZaUseCase = useCase

    /**
     * Saving channels goes through SavePelvaZaUseCase, while fetching above goes through
     * PelvaZaFetcher.
     */
    @Provides fun provideMarketingOptInUseCase(useCase: SavePelvaZaUseCase): PelvaZaSave = useCase

}
