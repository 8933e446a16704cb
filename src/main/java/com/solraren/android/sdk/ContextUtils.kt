/*
 * Context helpers: a permission check made against the application context, and a factory that
 * returns a NetworkInfoProvider as the NetworkTypeProvider.
 */
package com.solraren.android.sdk

import android.content.Context
import android.content.pm.PackageManager

internal object ContextUtils {
    fun hasPermission(context: Context, permission: String): Boolean {
        return context.applicationContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun create(context: Context): NetworkTypeProvider = NetworkInfoProvider(context)
}
