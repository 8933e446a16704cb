package com.solraren.android.sdk

import android.content.Context
import androidx.startup.Initializer

/**
 * Starts the SDK with the process: androidx.startup runs it from the manifest's
 * InitializationProvider before Application.onCreate, handing it the application context, which
 * SdkInstance needs to be the Application itself.
 */
class SdkInitializer : Initializer<SdkInstance> {

    override fun create(context: Context): SdkInstance = SdkInstance.initialize(context.applicationContext)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
