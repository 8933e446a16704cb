package com.velnerix.bbm.extension

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

// String lookups for code that holds a view binding rather than a Context: each reads the string
// through the context of the binding's root view.

fun ViewBinding.getString(@StringRes resId: Int): String = root.context.getString(resId)

fun ViewBinding.getResString(@StringRes resId: Int): String = root.context.getString(resId)

fun ViewBinding.stringFor(@StringRes resId: Int): String = root.context.getString(resId)

/**
 * The title of a list row, from its string resource.
 */
fun ViewBinding.formatTitle(@StringRes titleRes: Int): String = root.context.getString(titleRes)
