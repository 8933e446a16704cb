/*
 * Onboarding page for analytics consent. It has a linked footer text and a button that opens the
 * cookie consent sheet. It also auto-scrolls a logo strip that can't be touched. navigateNext
 * picks the route from a preference flag. The scroll is scheduled 800 ms after the view is
 * created. It then runs through a ValueAnimator, whose ScrollAnimationListener turns each value
 * into a scrollBy. onDestroyView cancels both the pending start and any running animator.
 */
package com.velnerix.bbm.onboarding.ui.analytics

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.transition.TransitionInflater
import app.di.factories2.FragmentNavigator
import app.onboarding.CarouselLayoutBinding
import app.storage.PreferencesManager
import com.velnerix.bbm.app.utils.IntentUtils
import com.velnerix.bbm.app.utils.KeyboardUtils
import com.velnerix.bbm.app.utils.urlspan.LinkTransformationMethod
import com.velnerix.bbm.app.utils.urlspan.UrlClickListener
import com.velnerix.bbm.extension.preventDoubleClick
import com.velnerix.bbm.onboarding.R

class ShareAnalyticsFragment(
    private val nextPage: FragmentNavigator,
    private val preferencesManager: PreferencesManager
) : BaseConsentFragment(), UrlClickListener {

    private val urlSpan by lazy {
        LinkTransformationMethod(
            callback = this, color = ContextCompat.getColor(requireContext(),
                R.color.link_color
            ))
    }

    override fun onUrlClick(url: String) {
        IntentUtils.openUrl(requireContext(), url)
    }

    override fun navigateNext() {
        // True goes to the destination nextPage builds for this fragment; false goes to
        // analyticsToDefault.
        if (preferencesManager.isNextPageEnabled()) {
            navController().navigate(nextPage.getNavigator(this))
        } else {
            navController().navigate(AnalyticsDirections.actionToDefault())
        }
    }

    // Swallows all touches so the logo strip can't be scrolled by hand.
    @Suppress("UNUSED_PARAMETER")
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    /**
     * Holds the one pending or running scroll, so a restart or onDestroyView can cancel it.
     */
    private var scrollStarter: ScrollStarter? = null

    fun startLogoScroll() {
        // With a null binding, neither the scroll nor the touch blocker is set up.
        carouselBinding()?.let { binding ->
            scrollStarter?.cancel()
            val runnable = ScrollStarter(
                binding
            )
            scrollStarter = runnable
            // run() reads imageView.width when it fires. If the image has no width by then, the
            // animation runs from 0 to 0 and nothing scrolls.
            binding.categoryScroll.postDelayed(runnable, 800)

            // Installed on every call. Setting the listener again just replaces the previous one.
            binding.categoryScroll.setOnTouchListener { view, event -> consumeTouch(view, event) }
        }
    }

    private fun setupViews() {
        carouselBinding()?.let { binding ->
            KeyboardUtils.setFormattedHtmlResource(binding.footerTextView, urlSpan, R.string.analytics_description)
            binding.secondaryButton.preventDoubleClick {
                openCookieConsent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exit transition plays when navigation replaces this fragment.
        val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.exit_transition)
        this.exitTransition = transition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startLogoScroll()
        setupViews()
    }

    override fun onDestroyView() {
        // Stops the delayed start and any running animation, so neither one touches the binding
        // after the view is gone.
        scrollStarter?.cancel()
        scrollStarter = null
        super.onDestroyView()
    }

    private class ScrollAnimationListener(
        private val binding: CarouselLayoutBinding
    ): ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // Scrolls by the difference from the current position. For example, value 300 with
            // scrollX 280 scrolls by 20, so the strip always lands on the animated absolute
            // offset.
            val newTranslateX = animation.animatedValue as Int
            binding.categoryScroll.scrollBy(newTranslateX - binding.categoryScroll.scrollX, 0)
        }
    }

    // Scrolls the logo strip slowly across the width of the image.
    private class ScrollStarter(
        private val binding: CarouselLayoutBinding
    ): Runnable {

        private var animator: ValueAnimator? = null

        /**
         * Removes this runnable if it is still queued, then stops any animator it already started.
         */
        fun cancel() {
            binding.categoryScroll.removeCallbacks(this)
            animator?.cancel()
            animator = null
        }

        override fun run() {
            // Animates from 0 to the image width in pixels over 22 seconds. AccelerateInterpolator
            // starts it slowly and speeds it up toward the end.
            val objectAnimator = ValueAnimator.ofInt(0, binding.imageView.width).apply {
                interpolator = AccelerateInterpolator()
                duration = 22000
                addUpdateListener(ScrollAnimationListener(
                    binding
                ))
            }
            animator = objectAnimator
            objectAnimator.start()
        }
    }
}
