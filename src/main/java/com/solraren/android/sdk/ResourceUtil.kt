package com.solraren.android.sdk

import android.content.res.Resources
import android.view.View

/**
 * Names of views' ids as the resources define them.
 */
internal object ResourceUtil {

    /** The entry name of the view's id ("content"), or defaultName when it has none. */
    @JvmStatic
    fun getResourceEntryName(view: View, defaultName: String): String =
        resourceName(view, defaultName) { view.resources.getResourceEntryName(it) }

    /** The full name of the view's id ("android:id/content"), or defaultName when it has none. */
    @JvmStatic
    fun getResourceName(view: View, defaultName: String): String =
        resourceName(view, defaultName) { view.resources.getResourceName(it) }

    private inline fun resourceName(view: View, defaultName: String, name: (Int) -> String): String {
        if (view.id == View.NO_ID) return defaultName
        return try {
            name(view.id)
        } catch (e: Resources.NotFoundException) {
            defaultName
        }
    }
}
