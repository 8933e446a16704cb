// Stand-in for Tealium's TealiumConfig (Tealium is not served by Maven Central): the account,
// profile and environment plus the free-form options map (l()).
package com.tealium.core

import android.app.Application

class TealiumConfig(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: String,
) {
    private val options: MutableMap<String, Any> = mutableMapOf()

    /** options */
    fun l(): MutableMap<String, Any> = options
}
