/*
 * Base fragment that keeps an instance tag and a resumed flag across saved state and runs two
 * hooks once per saved lineage rather than on every start or resume. The first onStart calls
 * onBackPressed, and the first onResume calls onDismiss2, which sends screenName to the injected
 * basePresenter. onSaveInstanceState writes the tag and hasResumed, and onCreate reads them back
 * before calling super.onCreate. Child animations collapse to zero length under a parent
 * FeatureToggle that is disabled.
 */
package com.velnerix.bbm.app.base

import android.content.Context
import android.os.Bundle
import android.view.animation.Animation
import app.navigation2.IntentFactory
import app.navigation.ActivityCallbacks
import app.navigation.FeatureToggle
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment : DaggerFragment(), ActivityCallbacks {

    /**
     * Starts as this object's toString and is replaced in onCreate by the saved value, so the tag
     * stays the same after recreation.
     */
    var instanceTag: String = this.toString()
        private set
    @Inject lateinit var activityIntentProvider: IntentFactory
    @Inject lateinit var basePresenter: MessageListener
    private var hostListener: Marker2? = null
    private var hasResumed: Boolean = false
    private var hasStarted: Boolean = false
    /**
     * Stops repeated onDismiss2 calls from reporting again until onFinish resets it.
     */
    private var screenReported: Boolean = false

    val className: String
        get() = javaClass.name

    open val screenName: String
        get() = className

    companion object {
        const val INTENT_EXTRA_INSTANCE_TAG = "INTENT_EXTRA_INSTANCE_TAG"
        const val HAS_RESUMED_KEY = "HAS_RESUMED_KEY"
    }

    open fun shouldKeepAlive() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.also {
            instanceTag = it.getString(INTENT_EXTRA_INSTANCE_TAG, this.toString())
            // Both flags come from the one saved key: if the fragment was saved after resuming,
            // neither hook runs after recreation, and if it was saved before resuming, both run
            // again.
            hasStarted = it.getBoolean(HAS_RESUMED_KEY)
            hasResumed = hasStarted
        }

        super.onCreate(savedInstanceState)
    }

    // Reports the screen only once until onFinish() clears the flag
    override fun onDismiss2() {
        if (!screenReported) {
            screenReported = true
            basePresenter.onMessage(screenName)
        }
    }

    override fun onFinish() {
        screenReported = false
    }

    override fun onStart2() {

    }

    override fun onBackPressed() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Marker2) {
            hostListener = context
        }
    }

    override fun onResume() {
        super.onResume()

        // Only the first resume triggers the report; later resumes on the same instance skip it.
        if (!hasResumed) {
            onDismiss2()
            hasResumed = true
        }
    }

    override fun onStart() {
        super.onStart()

        if (!hasStarted) {
            onBackPressed()
            hasStarted = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(INTENT_EXTRA_INSTANCE_TAG, instanceTag)
        // Only hasResumed is stored, and onCreate uses it for hasStarted as well.
        outState.putBoolean(HAS_RESUMED_KEY, hasResumed)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // If the parent is a FeatureToggle with the feature off, enter and exit transitions become
        // instant; otherwise the default animation applies.
        if (parentFragment is FeatureToggle && !(parentFragment as FeatureToggle).isFeatureEnabled) {
            return createZeroDurationAnimation()
        }

        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * An Animation with duration 0 ends at once, so there is no visible transition.
     */
    fun createZeroDurationAnimation(): Animation = object : Animation() {
    }.also {
        it.duration = 0
    }

}
