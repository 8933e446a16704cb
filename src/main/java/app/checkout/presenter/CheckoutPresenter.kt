/*
 * Checkout presenter that builds on the guest-login presenter and passes store, basket and
 * fulfilment events on to the attached checkout view.
 */
package app.checkout.presenter

import app.checkout.GuestLoginPresenter
import bbm.checkout.web.analytics.OrderAnalyticsTracker
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.usecase.login.AuthUseCase
import com.velnerix.bbm.app.domain.usecase.store.StoreSearchUseCase
import com.velnerix.bbm.app.domain.usecase.token.FetchTokenDetailsUseCase
import com.velnerix.bbm.app.feedback.SurveyTriggerSdk
import app.storage.PreferencesManager
import app.checkout.contract.PresenterView
import app.checkout.contract.CheckoutContract
import app.checkout.contract.CheckoutView
import app.navigation3.FragmentNavigationHandler
import config.ConfigPersistentRepository

class CheckoutPresenter(
  getValidAuthTokenUseCase: FetchTokenDetailsUseCase,
  loginOnlyUseCase: AuthUseCase,
  preferencesManager: PreferencesManager,
  analyticsCheckoutStepsUseCase: OrderAnalyticsTracker,
  getStoreUseCase: StoreSearchUseCase,
  fragmentNavigationHandler: FragmentNavigationHandler,
  configPersistentRepository: ConfigPersistentRepository,
  triggerManager: SurveyTriggerSdk
) : GuestLoginPresenter(
  getValidAuthTokenUseCase, loginOnlyUseCase, preferencesManager,
  analyticsCheckoutStepsUseCase, getStoreUseCase, fragmentNavigationHandler, configPersistentRepository,
  triggerManager
),
    CheckoutContract {

  /**
   * Set only between attachView and detachView. Every forwarding method uses a safe call, so
   * events that arrive while no view is attached are dropped.
   */
  private var checkoutView: CheckoutView? = null

  override fun detachView() {
    // Cleared first, so forwarding stops before the superclass detach runs.
    checkoutView = null
    super.detachView()
  }

  override fun onStoreSelected(store: Store) {
    // Only the store id reaches the view.
    checkoutView?.onStoreSelected(store.id)
  }

  override fun onEansReceived(basketEans: List<*>) {
    // Each basket EAN is passed as its toString() text, so a null element becomes "null".
    checkoutView?.openStoreFinder(basketEans.map { it.toString() })
  }

  override fun onFulfilmentComplete() {
    // The view is told to retry once fulfilment is complete.
    checkoutView?.onRetry()
  }

  override fun attachView(view: PresenterView) {
    // Throws ClassCastException unless the view is a CheckoutView. The view is stored before the
    // superclass attach runs.
    this.checkoutView = view as CheckoutView
    super.attachView(view)
  }
}
