/*
 * Hosts site builder content in a web view: onViewCreated injects the event tracking interface,
 * enables JavaScript and installs the injected ContentWebViewClient, and the view binding's
 * cleanup removes that interface again. The vertical scroll offset is written to the saved state
 * and read back on recreation, captured again in onFinish, and reapplied by a posted scroll in
 * showLoading. showContent and showError both render an error page with a retry label, using
 * empty-state and error strings. shouldKeepAlive consumes a back press while the web view still
 * has history.
 */
package bbm.browse.sitebuilder.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import bbm.browse.R
import bbm.browse.databinding.FragmentSitebuilderContentBinding
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.solraren.android.api.CsWebViewManager
import com.velnerix.bbm.app.base.StatefulFragment
import com.velnerix.bbm.app.base.viewBinding
import app.config2.AccountSettings
import app.presenter.contract.LoadingView
import com.velnerix.bbm.app.webview.ContentWebViewClient
import javax.inject.Inject

/**
 * Base fragment that shows site builder content in a web view.
 */
abstract class BaseSiteBuilderFragment : StatefulFragment(), LoadingView, ContentWebViewClient.WebViewCallback {

    @Inject
    lateinit var webViewClient: ContentWebViewClient
    @Inject
    lateinit var mainToolbarSetter: MainToolbarSet
    @Inject
    lateinit var appConfig: AccountSettings
    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    /**
     * The binding is null whenever no view exists, so every use goes through a safe call;
     * cleanUpWebView is handed to the delegate to undo the injection made in onViewCreated.
     */
    val binding: FragmentSitebuilderContentBinding? by this.viewBinding(
        FragmentSitebuilderContentBinding::bind,
        removeViewObservers = ::cleanUpWebView
    )

    private fun cleanUpWebView(binding: FragmentSitebuilderContentBinding) {
        CsWebViewManager.removeEventTrackingInterface(binding.webView)
    }

    /**
     * Shared by the state restore, onFinish and showLoading; it holds the last known offset in
     * pixels and starts at 0.
     */
    private var scrollPosition = 0
    private var showTitleToolbar = false

    override val layoutResId: Int =
            R.layout.fragment_sitebuilder_content

    override fun onSaveInstanceState(outState: Bundle) {
        // This local shadows the field and reads the live offset, so a saved state reflects the
        // current scroll and falls back to 0 when no view exists.
        val scrollPosition = binding?.webView?.scrollY ?: 0
        outState.putInt(SCROLL_Y, scrollPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injected before the client is set and before any page loads, so content can reach the
        // tracking interface from its first load.
        binding?.let { CsWebViewManager.injectEventTrackingInterface(it.webView) }
        binding?.webView?.run {
            settings.javaScriptEnabled = true
            webViewClient = this@BaseSiteBuilderFragment.webViewClient
        }

        // This is a static call, so it turns off remote debugging for every web view in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        // Only a recreated fragment has a saved state; a bundle without the key yields 0.
        savedInstanceState?.let { scrollPosition = it.getInt(SCROLL_Y, 0) }

        arguments?.let{
            showTitleToolbar = it.getBoolean(SHOW_TITLE_TOOLBAR, false)
        }
    }

    override fun getToolbarConfig(): ToolbarMode =
        if (showTitleToolbar) ToolbarMode.TITLE else ToolbarMode.NONE

    override fun onFinish() {
        this.scrollPosition = binding?.webView?.scrollY ?: 0
        super.onFinish()
    }

    override fun showLoading() {
        binding?.let {
            // Posted so the scroll runs after the pending layout pass; setting it right away could
            // be lost while the web view's content is still empty.
            it.webView.post { it.webView.scrollY = scrollPosition }
        }
    }

    override fun showContent() {
        showErrorPage(
            getString(R.string.site_builder_empty_title),
            getString(R.string.site_builder_empty_message),
            getString(R.string.retry)
        )
    }

    override fun showError() {
        showErrorPage(
            getString(R.string.site_builder_error_title),
            getString(R.string.site_builder_error_message),
            getString(R.string.retry)
        )
    }

    /**
     * Returns true after stepping back one page, so the caller keeps the fragment; with no history
     * or no view it returns false.
     */
    override fun shouldKeepAlive(): Boolean =
            binding?.let {
                when (it.webView.canGoBack()) {
                    true -> {
                        it.webView.goBack()
                        true
                    }
                    else -> false
                }
            } ?: false

    companion object {
        /**
         * Protected so the subclass can read the same argument key that createArguments writes.
         */
        protected const val SHOW_TITLE_TOOLBAR = "SHOW_TITLE_TOOLBAR"
        private const val SCROLL_Y = "SCROLL_Y"
    }
}
