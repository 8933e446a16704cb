package com.velnerix.bbm.app

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric keeps the one ProcessLifecycleOwner from test to test: maybe started by an earlier
 * test's activities, with every earlier app's observer. Before each test's app is made, it is put
 * back as a cold start finds it: in the background, with no observers (StartRun.launch attaches it).
 */
class ProcessLifecycleReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Looper.getMainLooper() == null) return   // the sandbox's first test: nothing made yet
        val owner = ProcessLifecycleOwner.get()
        val registry = owner.lifecycle as LifecycleRegistry
        ReflectionHelpers.getField<Iterable<Map.Entry<LifecycleObserver, *>>>(registry, "observerMap").map { it.key }
            .forEach(registry::removeObserver)
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (name, value) -> ReflectionHelpers.setField(owner, name, value) }
        registry.currentState = Lifecycle.State.CREATED
    }
}
