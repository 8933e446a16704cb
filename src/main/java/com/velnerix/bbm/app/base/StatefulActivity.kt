/*
 * Activity base that puts a subclass layout into an error-screen binding whose view switcher shows
 * content at index VIEW_CONTENT and an error page at VIEW_ERROR. onCreate sets the binding root as
 * the content view and adds the lazily inflated subclass layout to leftContainer, so layoutResId
 * must be usable by then. navigateBack and navigateHome fill the error page with fixed strings.
 * Its button sends clicks through ClickTracer to onEmptyAction or onErrorAction, which subclasses
 * override. hideLoading shows the content and rightContainer, while showEmpty only hides
 * rightContainer.
 */
package com.velnerix.bbm.app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.config2.AccountSettings
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.activity.BaseActivity
import com.velnerix.bbm.databinding.ActivityErrorBinding
import connection.ClickTracer
import javax.inject.Inject
import logging.Logger2

abstract class StatefulActivity : BaseActivity(), ScreenNavigator {

    @get:LayoutRes
    protected abstract val layoutResId: Int
    /**
     * Inflated without a parent and built on first access, which is the addView in onCreate.
     */
    protected val contentView by lazy {
        layoutInflater.inflate(layoutResId, null)
    }
    private val binding: ActivityErrorBinding by ActivityViewBindingDelegate(this, ActivityErrorBinding::inflate)

    companion object {
        const val VIEW_CONTENT = 0
        const val VIEW_ERROR = 1
    }

    @Inject
    lateinit var viewModelFactory: AccountSettings

    override fun navigateBack() {
        showErrorScreen(getString(R.string.error_title),
                getString(R.string.error_message_back),
                getString(R.string.error_button))
    }

    override fun navigateHome() {
        showErrorScreen(getString(R.string.error_title),
                getString(R.string.error_message_home),
                getString(R.string.error_button))
    }

    override fun hideLoading() {
        setDisplayedPage(VIEW_CONTENT)
        binding.rightContainer.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        binding.rightContainer.visibility = View.GONE
    }

    open fun onEmptyAction() {
        Logger2.warn("Override this method for empty click handling.")
    }

    open fun onErrorAction() {
        Logger2.warn("Override this method for error click handling.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.leftContainer.addView(contentView)
    }

    /**
     * A null or empty buttonText hides the button. Otherwise the empty flag picks the click hook:
     * true calls onEmptyAction and false calls onErrorAction.
     */
    fun showErrorScreen(title: String, subtitle: String, buttonText: String? = null, empty: Boolean = false) {
        binding.includedBinding.apply {
            this.title.text = title
            this.subtitle.text = subtitle

            if (!buttonText.isNullOrEmpty()) {
                baseErrorButton.apply {
                    visibility = View.VISIBLE
                    text = buttonText
                    // The listener captures this call's empty flag, and each later call replaces
                    // it with its own.
                    setOnClickListener { invokeTraced(empty, it) }
                }
            } else {
                baseErrorButton.visibility = View.GONE
            }
        }
        setDisplayedPage(VIEW_ERROR)
    }

    private fun invokeTraced(empty: Boolean, v: View) {
        ClickTracer.onClickEnter(v)
        try {
            if (empty) {
                onEmptyAction()
            } else {
                onErrorAction()
            }
        } finally {
            ClickTracer.onClickExit()
        }
    }

    fun showContent() {
        setDisplayedPage(VIEW_CONTENT)
    }

    private fun setDisplayedPage(viewIndex: Int) {
        val switcher = binding.viewSwitcher
        // Comparing first leaves the switcher alone when the page is already showing, for example
        // hideLoading while the content is visible.
        if (switcher.displayedChild != viewIndex) {
            switcher.displayedChild = viewIndex
        }
    }
}
