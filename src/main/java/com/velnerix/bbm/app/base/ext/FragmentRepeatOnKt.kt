/*
 * Restarts a suspending block each time the fragment's view reaches the given state, and cancels
 * it when the view falls below that state.
 */
package com.velnerix.bbm.app.base.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.repeatOn(
    state: Lifecycle.State = Lifecycle.State.RESUMED,
    block: suspend CoroutineScope.() -> Unit
) {
    // Call only while the fragment has a view.
    viewLifecycleOwner.let { lifecycleOwner ->
        lifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state, block)
        }
    }
}
