package com.solraren.android.sdk

import android.content.Context
import android.content.pm.PackageManager

/**
 * The host app's build as the SDK reports it.
 */
class BuildInformation(private val context: Context) {

    /** The app's version name ("" when the package cannot be read). */
    fun getAppVersion(): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
}
