/*
 * Provides a base dialog fragment for showing a WebView with a progress bar. It resizes the dialog
 * window on start and on each configuration change, and dismisses the dialog from onClick.
 * Subclasses must set progressBar and webView before load callbacks arrive, because onLoadResource
 * and onPageFinished use them directly.
 */
package com.brabelia.mobilesdk.web

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.brabelia.mobilesdk.BrabeliaSDK
import com.brabelia.mobilesdk.R
import com.brabelia.mobilesdk.utils.DeviceType
import android.webkit.WebResourceError

abstract class BaseWebViewFragment : DialogFragment(), WrappedWebViewClient.OnWebViewListener, View.OnClickListener {

    lateinit var progressBar: ProgressBar
    lateinit var webView: WebView

    @StyleRes
    open var dialogAnimations: Int? = null

    /**
     * Starts from the full system screen size; phones keep it, while tablets get 80% of the
     * shorter side and half of the longer side.
     */
    private fun setDialogSize() {
        var modalDialogWidth = android.content.res.Resources.getSystem().displayMetrics.widthPixels
        var modalDialogHeight = android.content.res.Resources.getSystem().displayMetrics.heightPixels
        val screenType = BrabeliaSDK.androidContext.resources.getInteger(R.integer.screen_type)
        // Any nonzero screen_type value counts as a tablet.
        val deviceType: DeviceType = if (screenType!= 0) DeviceType.TABLET else DeviceType.PHONE
        when(deviceType) {
            DeviceType.PHONE -> {
                //NOP
            }
            DeviceType.TABLET -> {
                // Landscape 2560x1600 becomes 1280x1280, and portrait 1600x2560 likewise becomes
                // 1280x1280.
                if (modalDialogWidth > modalDialogHeight) {
                    modalDialogHeight = (modalDialogHeight * 0.8f).toInt()
                    modalDialogWidth /= 2
                } else {
                    modalDialogWidth = (modalDialogWidth * 0.8f).toInt()
                    modalDialogHeight /= 2
                }
            }
        }
        dialog?.window?.setLayout(modalDialogWidth, modalDialogHeight)
    }

    val webViewReady: Boolean
        get() {
            // True once a subclass has assigned webView, so callers can avoid touching the
            // lateinit field too early.
            return ::webView.isInitialized
        }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        //nop
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the dialog window exists by now; a null value leaves the default
        // animation.
        dialogAnimations?.also { anim ->
            dialog?.window?.attributes?.windowAnimations = anim
        }
    }

    /**
     * closes dialog on click
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setDialogSize()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ThemedDialog(requireContext())

    override fun onError(request: WebResourceRequest, error: WebResourceError) {
        //NOP
    }

    override fun onLoadResource(url: String?) {
        progressBar.visibility = View.VISIBLE
        progressBar.progress = webView.progress
        // Progress of 100 hides the bar and resets it for the next load.
        if (progressBar.progress == 100) {
            progressBar.visibility = View.INVISIBLE
            progressBar.progress = 0
        }
    }

    override fun onPageFinished(url: String?) {
        progressBar.visibility = View.INVISIBLE
        progressBar.progress = 0
    }

    override fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // After super.onStart the dialog window exists, so setLayout takes effect.
        setDialogSize()
    }
}
