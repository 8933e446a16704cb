/*
 * Holds a screen name with the custom variables attached to it.
 */
package com.solraren.android.sdk

import com.solraren.android.api.model.CustomVar

class ScreenCustomVars(
    val screenName: String,
    val customVars: Array<CustomVar>
)
