/*
 * Property delegate that holds its value only weakly, so the referent may be collected while it is
 * still assigned.
 */
package com.brabelia.mobilesdk.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

internal class WeakRefDelegate(value: Any?) {

    private var ref: WeakReference<Any?> = WeakReference(value)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = ref.get() as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        ref = WeakReference(value)
    }
}
