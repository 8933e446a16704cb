package com.solraren.android.sdk

import android.content.Context
import android.content.pm.PackageManager

internal object ContextUtils {
    fun Context.hasPermission(permission: String): Boolean {
        // The check accepts a grant held by either the calling process or this app.
        return applicationContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun create(context: Context): NetworkTypeProvider = NetworkInfoProvider(context)
}
