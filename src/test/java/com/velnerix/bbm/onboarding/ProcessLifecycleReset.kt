package com.velnerix.bbm.onboarding

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * ProcessLifecycleOwner is process-wide and androidx.startup attaches it once per test JVM, to the
 * first Application; tests of other classes leave it started. This puts it back in the background
 * and attaches it to this test's Application, so the next activity start is a return to the
 * foreground (the app-config check runs), as on a device after a cold start. The returned function
 * puts its previous state back, so tests of other classes see what they saw before.
 */
internal fun resetProcessLifecycle(context: Context): () -> Unit {
    val owner = ProcessLifecycleOwner.get()
    val names = listOf("startedCounter", "resumedCounter", "pauseSent", "stopSent")
    fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
    val saved = names.associateWith { field(it).get(owner) }
    val savedState = owner.lifecycle.currentState
    listOf(0, 0, true, true).forEachIndexed { i, value -> field(names[i]).set(owner, value) }
    (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    ProcessLifecycleOwner::class.java.declaredMethods.first { it.name.startsWith("attach") }
        .apply { isAccessible = true }.invoke(owner, context)
    return {
        saved.forEach { (name, value) -> field(name).set(owner, value) }
        // Run first in its JVM, the owner was never started: its registry cannot go back below CREATED.
        if (savedState.isAtLeast(Lifecycle.State.CREATED)) (owner.lifecycle as LifecycleRegistry).currentState = savedState
    }
}
