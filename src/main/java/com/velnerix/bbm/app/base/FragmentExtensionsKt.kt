package com.velnerix.bbm.app.base

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun Bundle.putListSerializable(key: String, list: List<*>?) {
    // Copied into an ArrayList because putSerializable needs a Serializable. A null list writes
    // nothing.
    list?.let { putSerializable(key, ArrayList(it)) }
}

fun Bundle.putSetSerializable(key: String, set: Set<*>?) {
    // Read it back as an ArrayList, not a Set.
    set?.let { putSerializable(key, ArrayList(it)) }
}

/**
 * Takes key-value pairs and attaches a bundle built from them to the [Fragment] as arguments
 *
 * @param args pairs of arguments
 *
 * @return fragment instance with arguments bundle attached
 */
fun Fragment.withArguments(vararg args: Pair<String, Any?>): Fragment = this.apply {
    // Replaces any existing arguments.
    arguments = bundleOf(*args)
}

fun Fragment.withArgs(vararg args: Pair<String, Any?>): Fragment {
    arguments = bundleOf(*args)
    return this
}
