/*
 * Builds, entirely in code, a dialog-style screen that shows a web page in a WebView under a
 * header holding the page's host name and a close button. The caller passes the address through
 * setup, which stores it both in a field and in the fragment arguments. onCreateView reads it back
 * and stacks the header, a thin horizontal progress bar and the WebView in a white vertical
 * column, then starts loading. The overridden navigation callbacks keep followed links inside the
 * same WebView and refresh the header label, and the close button dismisses the fragment.
 */
package com.brabelia.mobilesdk.web

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.brabelia.mobilesdk.R
import com.brabelia.mobilesdk.exts.DisplayUtils
import java.net.MalformedURLException
import java.net.URL

class ExternalWebViewFragment : BaseWebViewFragment() {
    private var url: String = ""
    private lateinit var layContainer: LinearLayout
    private lateinit var layHeaderContainer: LinearLayout
    private lateinit var btnClose: ImageButton
    private lateinit var lblUrl: TextView
    override var dialogAnimations: Int? = R.style.dialog_slide

    companion object {
        const val BUTTON_SIZE = 56f
        const val HEADER_HEIGHT = 56f
        const val TITLE_MARGIN = 56f
        const val BUTTON_CLOSE_COLOR = "#99121821"
        const val HEADER_TITLE_COLOR = "#383E47"
        const val HEADER_TITLE_SIZE = 16f
        private const val ARG_URL = "url"

        fun newInstance() = ExternalWebViewFragment()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments win over the field because they are kept by the framework when the
        // fragment is recreated, while the field would reset to an empty string.
        url = arguments?.getString(ARG_URL) ?: url
        layContainer = LinearLayout(requireContext())
        layContainer.apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }

        layHeaderContainer = LinearLayout(requireContext())
        val headerParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dpToPx(HEADER_HEIGHT).toInt()
        )
        layHeaderContainer.layoutParams = headerParam

        lblUrl = TextView(requireContext())
        val lblUrlParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Weight 1 lets the label take all width left after the fixed-size button. The start
        // margin equals the button width, so the centered text is balanced across the whole header
        // rather than only the space left of the button.
        lblUrlParam.apply {
            gravity = Gravity.CENTER
            weight = 1F
            marginStart = DisplayUtils.dpToPx(TITLE_MARGIN).toInt()
        }
        lblUrl.apply {
            layoutParams = lblUrlParam
            setTextColor(Color.parseColor(HEADER_TITLE_COLOR))
            textSize = HEADER_TITLE_SIZE
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Only the host is shown, with scheme, path and query dropped; an unparseable address
            // leaves the label blank.
            text = getHostUrl(url)
            gravity = Gravity.CENTER
        }
        layHeaderContainer.addView(lblUrl)
        btnClose = ImageButton(requireContext())
        btnClose.apply {
            // The fragment itself is the listener, so clicks on this button arrive in onClick
            // below, which dismisses without checking the view.
            setOnClickListener(this@ExternalWebViewFragment)
            setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black)
            )
            id = View.generateViewId()
            ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(Color.parseColor(BUTTON_CLOSE_COLOR))
            )
            // A CLEAR filter blanks the default button background, so only the tinted icon is
            // drawn.
            background.colorFilter = PorterDuffColorFilter(0, PorterDuff.Mode.CLEAR)
        }
        val btnCloseParam =
            LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(BUTTON_SIZE).toInt(),
                DisplayUtils.dpToPx(BUTTON_SIZE).toInt()
            )
        // Weight 0 keeps the button at its fixed square size while the label absorbs the rest of
        // the row.
        btnCloseParam.weight = 0F
        btnClose.layoutParams = btnCloseParam
        layHeaderContainer.addView(btnClose)

        layContainer.addView(layHeaderContainer)

        // Assigns the inherited progressBar; the horizontal style yields a flat 4dp strip across
        // the full width.
        progressBar =
            ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal)
        val progressParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.dpToPx(4F).toInt()
        )
        progressParam.gravity = Gravity.CENTER
        progressBar.layoutParams = progressParam
        layContainer.addView(progressBar)

        webView = WebView(requireContext())
        webView.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.WHITE)
            settings.javaScriptEnabled = true
            webViewClient = WrappedWebViewClient(this@ExternalWebViewFragment)
        }
        // If setup was never called, url is still empty here.
        webView.loadUrl(url)
        layContainer.addView(webView)

        return layContainer
    }

    /**
     * MalformedURLException is thrown for a missing or unknown protocol, giving an empty label. A
     * parseable address with no host, such as a file address, also yields an empty string.
     */
    private fun getHostUrl(url: String): String {
        return try {
            URL(url).host
        } catch (e: MalformedURLException) {
            ""
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // A null url sets null text, which the TextView shows as empty.
        lblUrl.text = url?.let {
            getHostUrl(it)
        }
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    override fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true after loading the link in this WebView marks the navigation as handled,
        // so it is not passed to another app.
        view.loadUrl(url)
        return true
    }

    /**
     * Must be called before the view is created, because onCreateView reads this url. An empty
     * or unparseable url leaves the header label blank.
     */
    fun setup(url: String) {
        this.url = url
        // Reuses existing arguments so other keys are kept, or creates and attaches a new Bundle.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putString(ARG_URL, url)
    }
}
