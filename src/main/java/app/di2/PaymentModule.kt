/*
 * Dagger module that wires the payment screen around PaymentFragment. The fragment serves as the
 * view and its host activity as the navigation handler and toolbar callback. The toolbar forwarder
 * and the presenter are exposed through their interfaces.
 */
package app.di2

import app.navigation3.FragmentNavigationHandler
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.scanandgo.payment.presenter.PaymentPresenter
import bbm.fendemex.payment.view.PaymentFragment
import dagger.Module
import dagger.Provides
import payment.PaymentContract
import payment.PaymentView

@Module
class PaymentModule {

    /**
     * Precondition: the fragment must be attached and its activity must implement
     * FragmentNavigationHandler, or the cast throws.
     */
    @Provides
    fun provideNavigationHandler(fragment: PaymentFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    /**
     * Same precondition: the host activity must implement ToolbarCallback2.
     */
    @Provides
    fun provideToolbarCallback(fragment: PaymentFragment): MainToolbarSet.ToolbarCallback2 =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideFragmentView(fragment: PaymentFragment): PaymentView =
        fragment

    @Provides
    fun providePresenter(presenter: PaymentPresenter): PaymentContract = presenter
}
