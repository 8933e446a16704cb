/*
 * Turns navigation callbacks into fulfilment view actions: a chosen store's ID is sent to the web
 * page, basket EANs open the store selector, and completion closes the screen. Shared checkout
 * behaviour comes from CheckoutPresenter, which receives every constructor dependency except the
 * fulfilment view.
 */
package bbm.checkout.web.fulfilment.presenter

import bbm.checkout.web.CheckoutContract
import bbm.checkout.web.dispatch.Dispatcher
import bbm.checkout.web.fulfilment.FulfilmentContract
import bbm.checkout.web.injection.CheckoutPresenter
import com.velnerix.bbm.app.domain.usecase.login.LoginUseCase2
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase as StoreIdLookup
import com.velnerix.bbm.app.domain.token.UserInfoLoader
import com.velnerix.bbm.app.l.SessionStore
import javax.inject.Inject

/**
 * Only fulfilmentView is kept as a property here; the view typed as CheckoutScreen goes to the
 * superclass.
 */
class FulfilmentPresenter @Inject constructor(private val fulfilmentView: FulfilmentContract.View2,
                                              view: CheckoutContract.CheckoutScreen,
                                              getValidAuthTokenUseCase: UserInfoLoader,
                                              loginAndMergeBasketUseCase: LoginUseCase2,
                                              preferencesManager: SessionStore,
                                              analyticsCheckoutStepsUseCase: Dispatcher,
                                              getStoreUseCase: StoreIdLookup) : CheckoutPresenter(view, getValidAuthTokenUseCase, loginAndMergeBasketUseCase, preferencesManager, analyticsCheckoutStepsUseCase, getStoreUseCase), FulfilmentContract.Presenter {


    //Implementation of the FulfilmentContract.Presenter interface

    override fun onStoreSelected(store: Store) {
        // Only the store's ID is passed to the view, which forwards it to the checkout page.
        fulfilmentView.openStore(store.id)
    }

    /**
     * Overload taking the basket EANs; the list is passed to the selector unchanged.
     */
    override fun onStoreSelected(basketEans: MutableList<String>) {
        fulfilmentView.openStoreSelector(basketEans)
    }

    override fun onFulfilmentComplete() {
        fulfilmentView.close()
    }


}
