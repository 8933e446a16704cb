/*
 * Provides a LifecycleOwner whose lifecycle moves to CREATED the first time an activity is created
 * after this object exists. Init registers an activity-lifecycle callback on the application
 * context and builds the registry that the callback drives. This class only ever sends ON_CREATE.
 * If applicationContext is null, no callback is registered and the lifecycle stays INITIALIZED.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class ActivityLifecycleOwner(context: Context) : LifecycleOwner {

    private var isCreated = false

    lateinit var registry: LifecycleRegistry

    init {
        // link lifecycle owner to the application's creation status
        val activityCreationCallbacks: ActivityCreationCallbacks =
            object : ActivityCreationCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Later activity creations, such as a second screen or a recreated one, land
                    // here too, and the flag limits dispatch to one ON_CREATE.
                    if (!isCreated) {
                        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                        isCreated = true
                    }
                }
            }

        (context.applicationContext as Application?)
            ?.registerActivityLifecycleCallbacks(activityCreationCallbacks)

        // A new registry starts in INITIALIZED until the callback runs.
        registry = LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = registry
}
