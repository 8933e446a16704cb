package com.solraren.android.sdk

import com.solraren.android.api.model.CustomVar

/**
 * The screen last recorded: its resolved path (the screen name built from the view hierarchy),
 * the name the app gave it ("" when none) and its custom variables.
 */
internal class ScreenStateStore : ActivityListener {
    var resolvedScreenName: String? = null
    var screenName: String? = null
    var customVars: Array<out CustomVar> = emptyArray()
}
