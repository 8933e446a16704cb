package com.solraren.android.common.communication

import android.view.View
import com.solraren.android.common.sessionreplay.ViewLight

/**
 * What the replay capture asks of a Jetpack Compose bridge: whether a view hosts a Compose tree,
 * and the conversion of that tree into the view's [ViewLight].
 */
interface ComposeInterface {
    fun isComposeRootView(view: View): Boolean

    fun processComposeTree(view: View, viewLight: ViewLight)
}
