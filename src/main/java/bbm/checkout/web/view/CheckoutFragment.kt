/*
 * Hosts the main checkout page and leaves back presses to the injected presenter.
 */
package bbm.checkout.web.view

import android.os.Bundle
import bbm.checkout.R
import javax.inject.Inject
import app.checkout.contract.CheckoutPresenter

class CheckoutFragment : CheckoutWebFragment() {
    override fun getTitle(): String? = getString(R.string.d)

    override val presenter: CheckoutPresenter by lazy { checkoutPresenter }

    @Inject
    lateinit var checkoutPresenter: CheckoutPresenter

    override val screenName: String = "screen_checkout"

    override fun shouldKeepAlive(): Boolean {
        // Always true, so the fragment stays and the presenter decides what back does.
        presenter.onBackPressed()
        return true
    }


    companion object {
        fun create(email: String?): CheckoutFragment = CheckoutFragment().apply {
            arguments = Bundle().apply {
                // CheckoutWebFragment.onCreate reads this key, so a non-null email selects the
                // guest context script.
                putString("INTENT_EXTRA_GUEST_EMAIL", email)
            }
        }
    }
}
