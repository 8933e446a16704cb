/*
 * Gives the notification step its layout, its buttons from a view binding and the transitions
 * inflated when it is attached. When the enter or reenter transition starts, a listener moves the
 * motionLayout to its end state.
 */
package com.velnerix.bbm.onboarding.ui.notifications

import android.content.Context
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import com.velnerix.bbm.app.base.ViewType
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.onboarding.databinding.FragmentNotificationsBinding
import app.di.factories2.FragmentNavigator
import res.Transitions

class NotificationsFragment(
    private val nextPage: FragmentNavigator,
): BaseNotificationsFragment(nextPage) {

    /**
     * Nullable, so both button getters return null while no view exists.
     */
    internal val binding by viewBinding(FragmentNotificationsBinding::bind, ViewType.ROOT_VIEW)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so the transitions are set before the fragment is first shown.
        configureTransitions()
    }

    private fun configureTransitions() {
        val transitioner = TransitionInflater.from(requireContext())
        val enterTransition = transitioner.inflateTransition(Transitions.enter)
        val exitTransition = transitioner.inflateTransition(Transitions.exit)

        // addListener returns the same transition, so the listener stays attached to the assigned
        // transition.
        this.enterTransition = enterTransition?.addListener(createTransitionListener())
        this.exitTransition = exitTransition
        // exitTransition and reenterTransition are the same object, so this listener also fires
        // when the exit transition starts.
        this.reenterTransition = exitTransition?.addListener(createTransitionListener())
    }

    private fun createTransitionListener() = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            binding?.motionLayout?.transitionToEnd()
        }

        override fun onTransitionEnd(transition: Transition) {

        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }

    /**
     * Returns the same navigator that was passed to the base class.
     */
    override fun getNextPage() = nextPage

    override fun getPrimaryButton() = binding?.primaryButton

    override fun getSecondaryButton() = binding?.secondaryButton
}
