package com.solraren.android.sdk

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * The log line written when a screen view is sent: the screen the app named, else the fragment,
 * else the activity.
 */
internal class ScreenChangeLogMessage(
    private val activity: Activity,
    private val fragment: Fragment? = null,
    private val screenName: String? = null,
) {
    fun get(): String =
        when {
            screenName != null -> "Screen view sent for screen [$screenName] of ${activity.javaClass.simpleName}"
            fragment != null -> "Screen view sent for fragment ${fragment.javaClass.simpleName} of ${activity.javaClass.simpleName}"
            else -> "Screen view sent for activity ${activity.javaClass.simpleName}"
        }
}
