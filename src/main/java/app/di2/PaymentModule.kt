package app.di2

import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.ToolbarSetForwarder
import bbm.fendemex.payment.presenter.PaymentPresenter
import bbm.fendemex.payment.view.PaymentFragment
import dagger.Module
import dagger.Provides
import paymentcontract.PaymentPresenterContract
import paymentcontract.PaymentViewContract

/**
 * Each provider runs at injection time, so the fragment must already be attached to a host
 * activity.
 */
@Module
class PaymentModule {

    /**
     * Throws if the fragment has no activity yet, or its activity does not implement the handler
     * interface.
     */
    @Provides
    fun provideNavigationHandler(fragment: PaymentFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSetter = mainToolbarSetter

    /**
     * The host activity must also implement the toolbar callback, or this cast throws.
     */
    @Provides
    fun provideToolbarCallback(fragment: PaymentFragment): MainToolbarSetter.Callback =
        fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideFragmentView(fragment: PaymentFragment): PaymentViewContract =
        fragment

    @Provides
    fun providePresenter(presenter: PaymentPresenter): PaymentPresenterContract = presenter
}
