/*
 * Dagger bindings for the fulfilment screen. The injected CheckoutPresenter is handed out both as
 * GuestLoginPresenter and as CheckoutContract, and FulfilmentFragment as CheckoutView, so code
 * depending on these interfaces receives those concrete objects.
 */
package app.fulfilment.di

import app.checkout.GuestLoginPresenter
import app.checkout.contract.CheckoutContract
import app.checkout.contract.CheckoutView
import app.checkout.presenter.CheckoutPresenter
import bbm.checkout.web.fulfilment.view.FulfilmentFragment
import dagger.Provides

class FulfilmentModule {

    @Provides
    fun providePresenter(presenter: CheckoutPresenter): GuestLoginPresenter {
        return presenter
    }

    @Provides
    fun provideFulfilmentPresenterView(presenter: CheckoutPresenter): CheckoutContract {
        return presenter
    }

    @Provides
    fun provideFulfilmentView(fragment: FulfilmentFragment): CheckoutView {
        return fragment
    }
}
