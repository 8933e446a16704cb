/*
 * Base for the checkout screens: it hosts a WebView that loads checkoutUrl, relays page and
 * web-client events to the presenter, and runs the bridge scripts the presenter asks for. The view
 * is attached in onViewCreated before the web view is set up and detached in onDestroyView, so the
 * presenter calls back only while a view exists. Toolbar icon state and the last load error live
 * in fields across these calls, and alert dialogs are tracked so only one shows at a time.
 */
package bbm.checkout.web.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import bbm.checkout.R
import app.ui.binding3.WebViewBinding as FragmentCheckoutBinding
import bbm.checkout.web.view.webviewbridge.WebViewBridge
import com.solraren.android.api.CsWebViewManager
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.dialog.ListAlertDialog
import com.velnerix.bbm.app.domain.model.Store
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.ExternalIntents
import com.velnerix.bbm.app.utils.IntentResolver
import com.velnerix.bbm.extension.isNull
import com.velnerix.bbm.extension.setVisibleIf
import app.config2.AccountSettings
import javax.inject.Inject
import app.navigation3.FragmentExitValues
import config.ConfigPersistentRepository
import app.checkout.contract.CheckoutPresenter
import app.checkout.contract.PresenterView
import com.velnerix.bbm.app.net.BackendUrl
import resources.DialogThemes
import resources.Layouts
import resources.ToolbarIcons
import timber.log.Timber
import webview.AppWebViewClient

abstract class CheckoutWebFragment :
    StatefulFragment(),
    AppWebViewClient.WebViewCallback,
    PresenterView {

    /**
     * The lambda is viewBinding's cleanup step, used to remove the tracking interface that
     * onViewCreated injects.
     */
    val binding by viewBinding(FragmentCheckoutBinding::bind) { cleanUpWebView(it) }
    private var guestEmail: String? = null
    @Inject lateinit var kingfisherWebViewClient: AppWebViewClient
    private var alertDialog: AlertDialog? = null
    @Inject lateinit var mainToolbarSet: MainToolbarSet
    @Inject lateinit var checkoutBridge: WebViewBridge
    @Inject lateinit var appConfig: AccountSettings
    @Inject lateinit var featureFlagsRepository: FeatureFlagRepository
    @Inject lateinit var analyticsTracker: ConfigPersistentRepository
    private val toolbarType: ToolbarMode = ToolbarMode.CHECKOUT_TOOLBAR
    /**
     * Kept across view recreation so setupToolbarIcon restores the last icon chosen by
     * setToolbarEnabled or onLoadFailed.
     */
    private var toolbarMode = ToolbarIcons.enabled
    @Inject lateinit var intentResolver: IntentResolver
    /**
     * Set only by onLoadFailed and never cleared here, it switches onSubmitRequested from closing
     * the checkout to finishing with exit values.
     */
    private var lastErrorCode: Int? = null

    // The internal-URL flag is queried, but the public checkout URL is always used.
    protected open val checkoutUrl: String
        get() {
            featureFlagsRepository.isEnabled(FeatureFlag.UseCheckoutInternalUrls)
            return BackendUrl.resolve("https://checkout.store.example/")
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.webView?.let{     CsWebViewManager.injectEventTrackingInterface(it)
        }

        // Attaching first means the presenter already has its view when setupWebView reports a
        // state change.
        presenter.attachView(this)
        setupToolbarIcon()
        setupWebView()

    }

    private fun cleanUpWebView(binding: FragmentCheckoutBinding) {
        CsWebViewManager.removeEventTrackingInterface(binding.webView)
    }

    private fun setupToolbarIcon() {
        mainToolbarSet.setIconRes(toolbarMode)
    }

    fun runJavascript(function: String) {
        Timber.i("Posting javascript function [%s]", function)
        // evaluateJavascript must run on the WebView's UI thread; posting lets any caller use
        // this, and the binding is read again inside because the view may be destroyed before the
        // task runs, in which case the script is dropped.
        binding?.webView?.post {
            binding?.webView?.evaluateJavascript(function, null)
        }
    }

    private fun setupWebView() {
        // The bridge gets its callback before it is exposed to the page as
        // checkoutToNativeChannel, so messages sent during the first load reach the presenter.
        checkoutBridge.setCallback(presenter)
        binding?.let { binding ->
            binding.webView.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowFileAccessFromFileURLs = false
                settings.allowUniversalAccessFromFileURLs = false
                webViewClient = kingfisherWebViewClient
                // This static call applies to every WebView in the process, not only this one.
                WebView.setWebContentsDebuggingEnabled(false)
                addJavascriptInterface(checkoutBridge, "checkoutToNativeChannel")
                loadUrl(checkoutUrl)
            }
            presenter.onWebViewStateChanged()
        }
    }

    private fun showAlertDialog(newAlertDialog: AlertDialog?) {
        // Keeps one tracked dialog: a shown previous one is dismissed before the new one is stored
        // and shown; null leaves the current one alone.
        if (newAlertDialog == null) return

        alertDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
        }

        alertDialog = newAlertDialog
        newAlertDialog.show()
    }

    override fun onUrlNavigated(url: String) {
        presenter.onUrlNavigated(url)
    }

    override fun onRefreshRequested() {
        presenter.onRefreshRequested()
    }

    override fun showListAlert() {
        val script = checkoutBridge.getShowAlertScript()
        runJavascript(script)
    }

    override fun showErrorAlert() {
        showErrorPage(
            getString(R.string.i),
            getString(R.string.a),
            getString(R.string.h)
        )
        // The web view is hidden behind the error page and the presenter is told the state
        // changed; onContentReady will not show it again while the error page is up.
        binding?.webView?.setVisibleIf(false)
        presenter.onWebViewStateChanged()
    }

    override fun onAlertError() {
        val script = checkoutBridge.getShowAlertErrorScript()
        runJavascript(script)
    }

    override fun onPhoneNumberClicked(phoneNumber: String) {
        presenter.onPhoneNumberClicked(phoneNumber)
    }

    override fun onAuthTokenReceived(authToken: String, expiryTimeSeconds: Long) {
        // guestEmail comes from the arguments in onCreate; CheckoutFragment.create sets it, while
        // a fragment created without arguments always takes the anonymous branch.
        val script = if (guestEmail != null) {
            checkoutBridge.getAuthenticatedContextScript(
                authToken,
                expiryTimeSeconds,
                guestEmail
            )
        } else {
            checkoutBridge.getAnonymousContextScript(
                authToken,
                expiryTimeSeconds
            )
        }

        runJavascript(script)
    }

    override fun setToolbarEnabled(isEnabled: Boolean) {
        toolbarMode = if (isEnabled) ToolbarIcons.enabled else ToolbarIcons.disabled
        mainToolbarSet.setIconRes(toolbarMode)
    }

    override fun onRenderProcessGone(webViewId: Int) {
        presenter.onRenderProcessGone()
    }

    override fun openUrlInBrowser(url: String) {
        startActivity(activityIntentProvider.getBrandIntent(requireContext(), url))
    }

    override fun onUrlChanged(url: String) {
        presenter.onUrlChanged(url)
    }

    override fun onSubmitTokenError() {
        val script = checkoutBridge.getClientContextScript()
        runJavascript(script)
    }

    override fun onLoadFailed() {
        // -1 only marks that a load failed; onSubmitRequested checks for non-null alone.
        lastErrorCode = -1
        toolbarMode = ToolbarIcons.loadFailed
        mainToolbarSet.setIconRes(toolbarMode)
    }

    override fun showRetryAlert() {
        showErrorPage(
            getString(R.string.i),
            getString(R.string.b),
            getString(R.string.h)
        )
        binding?.webView?.setVisibleIf(false)
        presenter.onWebViewStateChanged()
    }

    override fun getToolbar(): MainToolbarSet = mainToolbarSet
    override fun getToolbarConfig(): ToolbarMode = toolbarType

    override fun onContentReady() {
        showEmpty()
        if (!isErrorPageShown()) {
            binding?.webView?.setVisibleIf(true)
        }
    }

    override fun openStoreDetails(store: Store) {
        startActivity(
            activityIntentProvider.getDeepLinkIntent(
                requireContext(),
                store.id
            )
        )
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override val layoutResId: Int = Layouts.checkout

    abstract val presenter: CheckoutPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guestEmail = arguments?.getString("INTENT_EXTRA_GUEST_EMAIL")
    }

    override fun reloadCheckout() {
        // Reloads from scratch using checkoutUrl, so a subclass's override decides which page
        // comes back.
        hideLoading()
        binding?.webView?.loadUrl(checkoutUrl)
        presenter.onWebViewStateChanged()
    }

    override fun onCloseRequested() {
        val url = binding?.webView?.url
        // A null URL compares as not true and closes directly. With the fulfilment URL, for
        // example, a page under the base URL but outside fulfilment also closes directly instead
        // of asking the page through the close script.
        if (url?.startsWith(checkoutUrl) == true) {
            val script = checkoutBridge.getListenForCloseScript()
            runJavascript(script)
        } else {
            presenter.closeCheckout()
        }
    }

    override fun onSubmitRequested() {
        // Example: once onLoadFailed has set lastErrorCode to -1, submit finishes with exit value
        // 50 instead of closing the checkout normally.
        if (lastErrorCode.isNull()) {
            presenter.closeCheckout()
        } else {
            presenter.setExitValues(
                FragmentExitValues(50)
            )
            presenter.finish()
        }
    }

    override fun onErrorAction() {
        presenter.onErrorAction()
    }

    override fun onSelectionChosen(selectedId: String) {
        val script = checkoutBridge.getSelectionScript(selectedId)
        runJavascript(script)
    }

    override fun dialPhoneNumber(phoneNumber: String) {
        val intent = ExternalIntents.createDialIntent(phoneNumber)
        // Starting only a resolvable intent avoids ActivityNotFoundException on devices with no
        // dialler.
        if (intentResolver.canResolve(requireContext(), intent)) {
            startActivity(intent)
        }
    }

    override fun showSelectionAlert(
        title: String?,
        confirmText: String,
        cancelText: String?,
        selectionItemToSelectionId: Map<String, String>?,
        defaultSelectedId: String?
    ) {
        val dialog = StoreSelectionDialog(
            requireContext(),
            DialogThemes.alert,
            title,
            confirmText,
            cancelText,
            selectionItemToSelectionId,
            defaultSelectedId
        )
        // Both buttons dismiss the dialog before reporting to the presenter, so a callback that
        // opens another dialog finds none showing.
        dialog.setPositiveButton { di, _ ->
            di.dismiss()

            // dialog.selectedOption will be the item id selected from the dialogue
            presenter.onSelectionConfirmed(dialog.selectedOption)
        }
        dialog.setNegativeButton { di, _ ->
            di.dismiss()
            presenter.onSelectionCancelled()
        }
        showAlertDialog(dialog.dialog)
    }

    override fun showAlert(title: String?, confirmText: String, cancelText: String?, messages: Array<String>?) {
        val dialog = ListAlertDialog(
            requireContext(),
            DialogThemes.alert,
            title,
            confirmText,
            cancelText,
            messages
        )
        dialog.setPositiveButton { di, _ ->
            di.dismiss()
            presenter.onAlertConfirmed()
        }
        dialog.setNegativeButton { di, _ ->
            di.dismiss()
            presenter.onAlertCancelled()
        }
        // Goes through showAlertDialog, so a list alert replaces any selection alert still on
        // screen.
        showAlertDialog(dialog.dialog)
    }
}
