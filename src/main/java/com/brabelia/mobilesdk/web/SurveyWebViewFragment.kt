/*
 * Shows a survey page inside a dialog fragment whose layout is built in code: a white frame
 * holding a thin horizontal progress bar above a WebView, with a tinted close button on top.
 * setupWebView must run before the view is created, because the URL loading, the callbacks and the
 * link routing all read webViewManager. After the view is created, the auth header is fetched on
 * the sync scope and the URL is then loaded on the main thread with authorization and device
 * headers. Finish, quit and error outcomes go to an optional callback with the server and project
 * ids.
 */
package com.brabelia.mobilesdk.web

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.brabelia.mobilesdk.R
import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.core.managers.WebSurveyUrl
import com.brabelia.mobilesdk.exts.dpToPx
import com.brabelia.mobilesdk.sync.SyncComponent
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportError

import android.webkit.WebResourceError

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Fragment that shows a survey in a web view.
 */
@Suppress("StringLiteralDuplication")
class SurveyWebViewFragment : BaseWebViewFragment() {
    companion object {
        /**
         * Height in dp; it is converted to pixels with dpToPx when the progress bar's layout
         * params are built.
         */
        const val PROGRESS_BAR_HEIGHT = 4f

        /**
         * Margin in dp, converted to pixels for the close button's left and top margins.
         */
        const val BTN_MARGIN = 4f

        /**
         * ARGB hex string parsed by Color.parseColor to tint the close icon; the first two hex
         * digits are the alpha.
         */
        const val BUTTON_CLOSE_COLOR = "#99121821"

        const val TABLET_SCREEN_RATIO = 0.8f

        fun newInstance() = SurveyWebViewFragment()
    }

    /**
     * Bound to the main looper so the background coroutine can hand loadUrl back to the UI thread;
     * onDestroy clears its pending posts.
     */
    private val handle = Handler(Looper.getMainLooper())

    /**
     * The callback to handle the web view states - errors and results.
     */
    private var callback: SurveyWebViewFragmentCallback? = null

    /**
     * Set by finishWebView and by the close button; once true, onShouldOverrideUrlLoading stops
     * opening external dialogs.
     */
    private var dialogDismissed = false

    /**
     * The object to define a web view url, server id, project id and auth token.
     * Filled in [setupWebView].
     */
    private lateinit var webViewManager: WebSurveyUrl

    private lateinit var layWebContainer: LinearLayout

    private lateinit var layContainer: FrameLayout

    private lateinit var btnClose: ImageButton

    override var dialogAnimations: Int? = R.style.dialog_slide

    /**
     * Finish a web view screen and notify the callback that the survey is finished.
     */
    private fun finishWebView() {
        this.dismiss()
        this.dialogDismissed = true

        // This reads webViewManager, so calling it before setupWebView throws
        // UninitializedPropertyAccessException.
        this.callback?.onWebViewSurveyFinished(this.webViewManager.serverId, this.webViewManager.projectId)
    }

    /**
     * Notify the callback about an error and finish a web view screen.
     */
    private fun onWebViewSurveyError(error: Exception) {
        // Only error.toString() is kept in the SdkException. The callback then receives
        // onWebViewSurveyError followed by onWebViewSurveyFinished from finishWebView.
        this.callback?.onWebViewSurveyError(
            this.webViewManager.serverId, this.webViewManager.projectId, SdkException(error.toString())
        )

        this.finishWebView()
    }

    internal val projectId: String
        get() = webViewManager.projectId

    val customData: Map<String, String>
        get(){
            return this.webViewManager.customData
        }

    fun setCallback(callback: SurveyWebViewFragmentCallback?) {
        this.callback = callback
    }

    /**
     * Handles the close button click and notifies the callback that the survey was quit.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        // The callback receives quit, not finished, for a close-button press, and the flag stops
        // any later link routing.
        this.dialogDismissed = true
        this.callback?.onWebViewSurveyQuit(this.webViewManager.serverId, this.webViewManager.projectId)
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * Sets extra parameters to the web view, such as enables a zoom button, javascript and so on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A FrameLayout stacks its children, which lets the close button overlay the web content.
        layContainer = FrameLayout(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
        }

        webView = WebView(requireContext())
        // The block calls finishWebView, so an auto-dismiss is reported to the callback as a
        // finished survey.
        enableSurveyAutoDismiss(webView) {
            finishWebView()
        }

        webView.apply {
            contentDescription = "survey_webview"
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.WHITE)

            settings.apply {
                javaScriptEnabled = true
            }

            webViewClient = WrappedWebViewClient(this@SurveyWebViewFragment)

            settings.apply {
                // Together with useWideViewPort, the page is laid out at its viewport width and
                // zoomed out to fit. Pinch zoom stays enabled, but the on-screen zoom buttons are
                // hidden.
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
            }
        }

        layWebContainer = LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }

        // The horizontal style gives a determinate bar, sized to full width and
        // PROGRESS_BAR_HEIGHT dp tall.
        progressBar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal).apply {
            val progressParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, PROGRESS_BAR_HEIGHT.dpToPx().toInt()
            ).apply {
                gravity = Gravity.CENTER
            }
            layoutParams = progressParam
        }

        // The progress bar is added first, so the vertical layout places it above the web view.
        layWebContainer.apply {
            addView(progressBar)
            addView(webView)
        }

        layContainer.apply {
            addView(layWebContainer)
        }

        btnClose = ImageButton(requireContext()).apply {
            setOnClickListener(this@SurveyWebViewFragment)
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black))
            ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.parseColor(BUTTON_CLOSE_COLOR)))
            // sets the button background to transparent
            background.colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }

        // The button is added after the web container, so the FrameLayout draws it on top.
        layContainer.addView(btnClose)

        val btnParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.END
            leftMargin = BTN_MARGIN.dpToPx().toInt()
            topMargin = BTN_MARGIN.dpToPx().toInt()
        }
        btnClose.layoutParams = btnParam

        return layContainer
    }

    /**
     * Handle an error that happened during a web view work by notifying the callback.
     */
    override fun onError(request: WebResourceRequest, error: WebResourceError) {
        // The callback is notified, but unlike onWebViewSurveyError the dialog is not finished, so
        // the page stays open. This can fire more than once per load.
        this.callback?.onWebViewSurveyError(
            this.webViewManager.serverId, this.webViewManager.projectId, SdkException(error.toString())
        )
    }

    /**
     * Open links outside of the survey in a separate web view dialog.
     */
    override fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val mustOpenExternally = !url.contains(this.webViewManager.projectId) && !this.dialogDismissed
        if (mustOpenExternally) {
            val externalWebViewDialog = ExternalWebViewFragment.newInstance()
            externalWebViewDialog.setup(url)
            externalWebViewDialog.show(requireFragmentManager(), "External WebView")
        }

        return mustOpenExternally
    }

    /**
     * Called immediately after [onCreateView] has returned.
     * Loads the survey url with the authorization headers.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws synchronously during view creation instead of reaching onWebViewSurveyError.
        val syncComponent = SyncComponent.instance
            ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))

        syncComponent.syncScope.launch {
            try {
                // The suspend call runs on the sync scope, keeping the header fetch off the main
                // thread.
                val authToken = this@SurveyWebViewFragment.webViewManager.getAuthorizationHeader()

                // WebView calls must happen on the main thread. Exceptions thrown inside this
                // posted block run later on the looper, outside the surrounding try.
                handle.post {
                    val url = this@SurveyWebViewFragment.webViewManager.buildUrl()
                    val coreContext = CoreContext.instance
                        ?: throw Exception(
                            joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
                        )

                    webView.loadUrl(
                        url, mapOf(
                            "Authorization" to authToken,
                            "X-Brabelia-MobileDevice" to coreContext.module.device.getEncodedDeviceId()
                        )
                    )
                }
            } catch (e: Exception) {
                // This catch covers failures while fetching the authorization header before the
                // post.
                reportError("Failed to load survey web view.", e)
                this@SurveyWebViewFragment.onWebViewSurveyError(e)
            }
        }
    }

    /**
     * runBlocking blocks the calling thread until the token and URL are ready, so reading this on
     * the main thread stalls the UI.
     */
    val surveyUrl: SurveyWebViewUrl
        get() {
            return runBlocking { surveyUrlAsync.await() }
        }

    /**
     * Each read starts a new async job on the sync scope; the result is not cached between reads.
     */
    val surveyUrlAsync: Deferred<SurveyWebViewUrl>
        get() {
            val syncComponent = SyncComponent.instance
                ?: throw Exception(
                    joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
                )
            return syncComponent.syncScope.async {
                val authToken = webViewManager.getAuthorizationHeader()
                val url = webViewManager.buildUrl()
                return@async SurveyWebViewUrl(url, authToken)
            }
        }


    /**
     * Returns null until the base class marks the web view ready.
     */
    val webview: WebView?
        get() {
            return if (webViewReady) webView else null
        }

    override fun onDestroy() {
        // Pending posts are dropped so a late loadUrl cannot run on a destroyed fragment's web
        // view.
        handle.removeCallbacksAndMessages(null);
        super.onDestroy()
    }

    /**
     * This overload carries the program key and scenario id through to WebSurveyUrl.
     */
    internal fun setupWebView(
        serverId: String,
        programKey: String,
        scenarioId: Double,
        projectId: String,
        customData: Map<String, String>
    ) {
        webViewManager = WebSurveyUrl(serverId, programKey, scenarioId, projectId, customData)
    }

    fun setupWebView(serverId: String, projectId: String, customData: Map<String, String>){
        // The program key and scenario id are filled with fixed defaults; the other arguments are
        // passed through unchanged.
        webViewManager = WebSurveyUrl(serverId, "", 0.0, projectId, customData)
    }
}
