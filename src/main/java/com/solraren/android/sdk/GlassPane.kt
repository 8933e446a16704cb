package com.solraren.android.sdk

import android.view.View
import java.lang.ref.WeakReference

/**
 * The client mode's overlay over an activity: the activity's root view (held weakly) that a
 * snapshot is taken of, and the overlay's tag.
 */
internal class GlassPane(rootView: View, val tag: String?) {
    val rootViewRef = WeakReference(rootView)
}
