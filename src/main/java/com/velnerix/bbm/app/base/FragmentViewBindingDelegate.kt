/*
 * Lazily creates a ViewBinding for a fragment on first read, caches it, and drops it when the
 * fragment's view lifecycle is destroyed. The constructor adds an observer to the fragment
 * lifecycle. On the fragment's onCreate, that observer subscribes to viewLifecycleOwnerLiveData
 * and then removes itself. Each view lifecycle owner it receives gets a ViewDestroyObserver, which
 * runs removeViewObservers on the cached binding and clears it. getValue returns null instead of
 * throwing when there is no view lifecycle or it is already destroyed.
 */
package com.velnerix.bbm.app.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import logging.Logger2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<VB : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> VB,
    private val mode: ViewType,
    val removeViewObservers: (VB) -> Unit = NoOpViewBindingCallback,
) : ReadOnlyProperty<Fragment, VB?> {

    /**
     * Holds the binding for the current view. It is null before the first read and after each view
     * destroy, so a recreated view gets a fresh binding.
     */
    private var binding: VB? = null

    init {
        fragment.lifecycle.addObserver(FragmentLifecycleObserver())
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB? {
        // If we have a reference, then return it
        binding?.let { return it }

        // viewLifecycleOwner throws IllegalStateException while the fragment has no view, and that
        // case becomes a null result here.
        val lifecycle = try {
            fragment.viewLifecycleOwner.lifecycle
        } catch (ex: IllegalStateException) {
            Logger2.error(ex, "Can not get lifecycle for view binding")
            return null
        }

        // Only DESTROYED ranks below INITIALIZED, so this branch binds in every state except a
        // destroyed view lifecycle.
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            when (mode) {
                ViewType.ROOT_VIEW -> viewBindingFactory(thisRef.requireView())
                // VIEW_SWITCHER requires thisRef to be a StatefulFragment and binds its
                // mainRootView instead of the fragment's root view. Any other fragment type fails
                // this cast with ClassCastException.
                ViewType.VIEW_SWITCHER -> viewBindingFactory((thisRef as StatefulFragment).mainRootView)
            }.also {
                binding = it
            }
        } else {
            warnAccessAfterDestroy()
        }
    }

    private fun warnAccessAfterDestroy(): VB? {
        Logger2.warn("Should not attempt to get bindings when Fragment views are destroyed.")
        return null
    }

    inner class FragmentLifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // The fragment is the owner here, so this one subscription lasts for the fragment's
            // whole life and covers every later view recreation. That is why this observer can
            // remove itself afterwards.
            fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer(ViewLifecycleOwnerCallback()))
            fragment.lifecycle.removeObserver(this)
        }

        inner class ViewLifecycleOwnerCallback : (LifecycleOwner) -> Unit {
            override fun invoke(viewLifecycleOwner: LifecycleOwner) {
                viewLifecycleOwner.lifecycle.addObserver(ViewDestroyObserver(viewLifecycleOwner))
            }
        }
    }

    inner class ViewDestroyObserver(
        private val viewLifecycleOwner: LifecycleOwner,
    ) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            binding?.let(removeViewObservers)
            // Lets clear the reference, views are now destroyed
            binding = null
            viewLifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    private object NoOpViewBindingCallback : (ViewBinding) -> Unit {
        override fun invoke(viewBinding: ViewBinding) {}
    }
}
