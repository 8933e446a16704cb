/*
 * Hosts the fulfilment checkout page in a web view and acts as the presenter's fulfilment view.
 * The store selector opens for result with request code 30. A returned store goes to the
 * presenter, which calls openStore to pass the store's ID into the page as JavaScript.
 */
package bbm.checkout.web.fulfilment.view

import android.content.Context
import android.content.Intent
import bbm.checkout.R
import bbm.checkout.web.fulfilment.FulfilmentContract
import bbm.checkout.web.view.BaseCheckoutActivity
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.Store
import javax.inject.Inject

/**
 * The fulfilment step of the web checkout, including selecting a store.
 */
class FulfilmentActivity : BaseCheckoutActivity(), FulfilmentContract.View2 {

    @Inject
    lateinit var fulfilmentPresenter: FulfilmentContract.Presenter

    override fun createPresenter(): BaseContract.Presenter = fulfilmentPresenter

    override fun getToolbarTitleRes(): Int = R.string.fulfilment_title

    /**
     * The suffix is appended directly, with no separator in between.
     */
    override fun getCheckoutUrl(): String = super.getCheckoutUrl() + "fulfilment"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // 30 is the request code used when opening the store selector
        if (requestCode == 30 && resultCode == RESULT_OK) {
            // A null intent or a missing extra gives null, and the selection is then ignored.
            val store = data?.getParcelableExtra<Store>("INTENT_EXTRA_STORE")
            store?.let { fulfilmentPresenter.onStoreSelected(it) }
        } else {
            // Also reached when the selector is cancelled, since only RESULT_OK with code 30 is
            // handled above.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun openStoreSelector(basketEans: MutableList<String>) {
        startActivityForResult(activityIntentProvider.getSearchIntent(this, basketEans), 30)
    }

    override fun openStore(storeId: String) {
        runJavascript(nativeChannel.getRequestStoreScript(storeId))
    }

    override fun close() {
        // Set before finish so the calling screen sees RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, FulfilmentActivity::class.java)
        }
    }

    override fun onBackPressed() {
        // Back walks the web page history first and leaves the screen only when no history
        // remains.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }


}
