package com.velnerix.bbm.util

import androidx.fragment.app.Fragment

/**
 * The app string whose resource name is [name], or null when there is none (or no context).
 */
fun Fragment.getStringForName(name: String?): String? {
    val context = context ?: return null
    if (name == null) return null
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    return if (id == 0) null else context.getString(id)
}
