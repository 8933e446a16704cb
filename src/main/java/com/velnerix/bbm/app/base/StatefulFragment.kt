/*
 * Fragment base with the same pattern: onCreateView inflates a ViewSwitcherBinding, puts the
 * layoutResId view in leftFrame and returns the switcher root. containerBinding and mainRootView
 * can be used only after that. The empty and error pages share one content block and switcher
 * index. showStatePage fills it and attaches the chosen hook as a function reference, called
 * between ClickTracer enter and exit. Page switches are dropped while the fragment is not added.
 */
package com.velnerix.bbm.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.velnerix.bbm.R
import com.velnerix.bbm.databinding.ViewSwitcherBinding
import connection.ClickTracer
import logging.Logger2

abstract class StatefulFragment : ToolbarFragment(), ScreenNavigator {

    @get:LayoutRes
    abstract val layoutResId: Int
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainRootView: View
    lateinit var containerBinding: ViewSwitcherBinding

    companion object {
        const val VIEW_CONTENT = 0
        const val VIEW_ERROR = 1
    }

    override fun navigateBack() {
        showErrorPage(getString(R.string.error_title),
                getString(R.string.error_message_back),
                getString(R.string.error_button))
    }

    override fun navigateHome() {
        showErrorPage(getString(R.string.error_title),
                getString(R.string.error_message_home),
                getString(R.string.error_button))
    }

    override fun hideLoading() {
        setDisplayedPage(VIEW_CONTENT)
        containerBinding.baseLoaderView.visibility = View.GONE
    }

    override fun showEmpty() {
        containerBinding.baseLoaderView.visibility = View.GONE
    }

    /**
     * True for both error and empty pages, since showStatePage uses VIEW_ERROR for each.
     */
    fun isErrorPageShown() = containerBinding.root.displayedChild == VIEW_ERROR

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        containerBinding = ViewSwitcherBinding.inflate(inflater, container, false)
        // Inflated with no parent, then added to leftFrame inside the switcher.
        mainRootView = inflater.inflate(layoutResId, null, false)
        containerBinding.leftFrame.addView(mainRootView)
        return containerBinding.root
    }

    open fun onEmptyAction() {
        Logger2.warn("Override this method for empty click handling.")
    }

    open fun onErrorAction() {
        Logger2.warn("Override this method for error click handling.")
    }

    fun showContent2() {
        setDisplayedPage(VIEW_CONTENT)
    }

    fun showEmptyPage(title: String, subtitle: String, buttonText: String? = null) {
        // The bound reference dispatches virtually, so a subclass override of onEmptyAction is the
        // one called.
        showStatePage(title, subtitle, buttonText, ::onEmptyAction)
    }

    fun showErrorPage(title: String, subtitle: String, buttonText: String? = null) {
        showStatePage(title, subtitle, buttonText, ::onErrorAction)
    }

    private fun setDisplayedPage(viewIndex: Int) {
        val switcher = containerBinding.root

        // If the fragment is not added, for example after a late callback, the page stays as it
        // is. Unlike the activity, this does not compare with the current child.
        if (isAdded) {
            switcher.displayedChild = viewIndex
        }
    }

    private fun showStatePage(title: String, subtitle: String, buttonText: String?, onClickTracer: () -> Unit) {
        containerBinding.contentBlock.apply {
            this.title.text = title
            this.subtitle.text = subtitle

            if (!buttonText.isNullOrEmpty()) {
                baseErrorButton.apply {
                    visibility = View.VISIBLE
                    text = buttonText
                    // Each call replaces the listener with one that holds this call's callback.
                    setOnClickListener { invokeTraced(onClickTracer, it) }
                }
            } else {
                baseErrorButton.visibility = View.GONE
            }
        }
        setDisplayedPage(VIEW_ERROR)
    }

    private fun invokeTraced(callback: () -> Unit, v: View) {
        ClickTracer.onClickEnter(v)
        try {
            runClickAction(callback, v)
        } finally {
            // Always called, even when the callback throws, so trace enter and exit stay paired.
            ClickTracer.onClickExit()
        }
    }

    private fun runClickAction(callback: () -> Unit, v: View) {
        callback()
    }
}
