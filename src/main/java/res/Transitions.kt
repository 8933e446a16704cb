package res

import com.velnerix.bbm.R

/**
 * Fragment transitions of the onboarding steps.
 */
object Transitions {
    @JvmField val enter = R.transition.enter_transition
    @JvmField val exit = R.transition.exit_transition
}
