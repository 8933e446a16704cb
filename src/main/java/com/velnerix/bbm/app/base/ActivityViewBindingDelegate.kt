/*
 * Supplies an activity's view binding as a read-only property delegate and makes its root the
 * activity's content view. At construction it adds a lifecycle observer. On the activity's
 * onCreate event, that observer inflates the binding if the property has not been read yet, calls
 * setContentView with its root and then removes itself. Reading the property earlier inflates the
 * binding on demand, which is allowed only on the main thread. Both paths use one cached binding,
 * which is reused once it is set.
 */
package com.velnerix.bbm.app.base

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

internal class ActivityViewBindingDelegate<out VB : ViewBinding?>(
    private val activity: AppCompatActivity,
    private val initializer: (LayoutInflater) -> VB
) :
    ReadOnlyProperty<AppCompatActivity, VB>,
    LifecycleObserver {
    /**
     * Cached binding shared by the onCreate observer and getValue; it is null until the first of
     * them inflates it.
     */
    private var binding: VB? = null
    private fun createLifecycleObserver(): DefaultLifecycleObserver {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // If it's null, need to initialize.
                if (null == binding) {
                    binding = initializer(activity.layoutInflater)
                }
                activity.setContentView(binding!!.root)
                // The observer is one-shot, so it detaches right after setting the content view.
                activity.lifecycle.removeObserver(this)
            }
        }
    }

    private fun setupBindingAssignment(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(createLifecycleObserver())
    }

    private fun logNotCreated() {
        Timber.e("Activity has not been created yet.")
    }

    private fun resolveBinding(
        thisRef: AppCompatActivity,
        property: KProperty<*>
    ): VB {
        // This only logs; the binding is still inflated below even if the state check fails.
        if (!thisRef.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            logNotCreated()
        }
        if (null == binding) {
            // A first read off the main thread throws instead of inflating; once the binding is
            // cached, it is returned without this check.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
            }
            binding = initializer(thisRef.layoutInflater)
        }
        return binding!!
    }

    override fun getValue(
        thisRef: AppCompatActivity,
        property: KProperty<*>
    ): VB {
        return resolveBinding(
            thisRef,
            property
        )
    }

    /**
     * Registering in init ties the content-view setup to construction, so declaring the delegated
     * property is enough for the onCreate step to run.
     */
    init {
        setupBindingAssignment(activity)
    }
}
