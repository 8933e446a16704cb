/*
 * Places a subclass's layout inside a shared screen and flips a ViewSwitcher between a progress
 * child and an error child. onCreate inserts the layout from getLayoutId into the content
 * container. The ErrorView methods then drive the switcher. The error button calls onErrorClicked
 * or onEmptyClicked, whose defaults only log a warning.
 */
package com.velnerix.bbm.app.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.injection.BaseActivity
import app.config2.AppConfig2
import connection.ClickTracer
import javax.inject.Inject
import logging.Logger2

abstract class BaseErrorActivity : BaseActivity(), ErrorView {

    /**
     * Child indexes of errorViewSwitcher, so the layout must put the progress child first and the
     * error child second.
     */
    companion object {
        const val PROGRESS: Int = 0
        const val ERROR: Int = 1
    }

    @Inject
    lateinit var errorHandler: AppConfig2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        val container = findViewById<FrameLayout>(R.id.errorContentContainer)!!
        // Inflated with no parent, so the root's layout attributes are ignored when it joins the
        // container.
        val contentView = layoutInflater.inflate(getLayoutId(), null)
        container.addView(contentView)
    }

    protected abstract fun getLayoutId(): Int

    open fun onErrorClicked() {
        Logger2.warn("Override this method for error click handling.")
    }

    open fun onEmptyClicked() {
        Logger2.warn("Override this method for empty click handling.")
    }

    /**
     * Switches to the progress child, then shows the loading overlay; hideProgress only hides the
     * overlay and never moves the switcher.
     */
    override fun showProgress() {
        onError(PROGRESS)
        findViewById<FrameLayout>(R.id.errorLoadingView)!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<FrameLayout>(R.id.errorLoadingView)!!.visibility = View.GONE
    }

    fun showSwitcherLoading() {
        onError(PROGRESS)
    }

    override fun showNetworkError() {
        showErrorScreen(getString(R.string.generic_fail_title),
                getString(R.string.generic_network_error),
                getString(R.string.generic_error_button_text))
    }

    override fun showServerError() {
        showErrorScreen(getString(R.string.generic_fail_title),
                getString(R.string.generic_server_error),
                getString(R.string.generic_error_button_text))
    }

    fun showErrorScreen(title: String, subtitle: String, buttonText: String? = null, emptyAction: Boolean = false) {
        val errorTitle = findViewById<TextView>(R.id.base_error_title)!!
        errorTitle.text = title

        val errorSubtitle = findViewById<TextView>(R.id.base_error_subtitle)!!
        errorSubtitle.text = subtitle

        val errorButton = findViewById<Button>(R.id.base_error_button)!!

        // A null or empty buttonText hides the button, and a listener from an earlier call stays
        // attached.
        if(buttonText == null || buttonText.isEmpty() ) {
            errorButton.visibility = View.GONE
        } else {
            errorButton.visibility = View.VISIBLE
            errorButton.text = buttonText
            errorButton.setOnClickListener { view ->
                ClickTracer.onClickEnter(view)
                // The finally block runs onClickExit even if a hook throws, keeping it paired with
                // onClickEnter.
                try {
                    if(emptyAction) {
                        onEmptyClicked()
                    } else {
                        onErrorClicked()
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }

        onError(ERROR)
    }

    private fun onError(child: Int) {
        val errorViewSwitcher = findViewById<ViewSwitcher>(R.id.errorViewSwitcher)!!
        // Writes displayedChild only when it differs, leaving an already shown child untouched.
        if (errorViewSwitcher.displayedChild != child) {
            errorViewSwitcher.displayedChild = child
        }
    }
}
