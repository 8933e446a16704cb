/*
 * Runs the fulfilment step of the web checkout on the base checkout URL with "fulfilment"
 * appended. Back presses step through the page history first. A native store finder is started for
 * the basket, and its result reaches the presenter through onActivityResult, while a chosen store
 * id goes into the page as bridge script.
 */
package bbm.checkout.web.fulfilment.view

import android.app.Activity
import android.content.Intent
import bbm.checkout.R
import bbm.checkout.web.view.CheckoutWebFragment
import com.velnerix.bbm.app.domain.model.Store
import app.checkout.contract.CheckoutContract
import app.checkout.contract.CheckoutView
import javax.inject.Inject
import app.navigation3.FragmentExitValues
import app.checkout.contract.CheckoutPresenter

class FulfilmentFragment : CheckoutWebFragment(), CheckoutView {
    override fun getTitle(): String? = getString(R.string.j)

    /**
     * The lazy delegate reads the injected field on first use and keeps it, so injection must
     * happen before anything touches presenter.
     */
    override val presenter: CheckoutPresenter by lazy { fulfilmentPresenter }
    override fun shouldKeepAlive(): Boolean {
        // Back moves through the page history and keeps the fragment; only with no history left is
        // the presenter finished and false returned.
        binding?.webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }

        presenter.finish()
        return false
    }

    override fun onRetry() {
        fulfilmentPresenter.setExitValues(FragmentExitValues(140))
    }

    @Inject
    lateinit var fulfilmentPresenter: CheckoutContract

    companion object {
        fun create(): FulfilmentFragment = FulfilmentFragment()
    }

    override val checkoutUrl: String get() = super.checkoutUrl + "fulfilment"

    override fun onStoreSelected(storeId: String) {
        val script = checkoutBridge.getRequestStoreScript(storeId)
        runJavascript(script)
    }

    override val screenName: String = "screen_fulfilment"

    override fun openStoreFinder(basketEans: List<String>) {
        val intent = activityIntentProvider.getSearchIntent(
            requireContext(), basketEans
        )
        // Request code 30 is the one onActivityResult matches; a result without a Store extra is
        // dropped.
        startActivityForResult(intent, 30)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Store>("INTENT_EXTRA_STORE")?.let {
                fulfilmentPresenter.onStoreSelected(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
