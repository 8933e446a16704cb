package com.solraren.android.sdk

import android.view.View
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Visitor over (view, JSON) pairs. It records the JSON of a view whose direct parent is the
 * snapshot's container. Each later match overwrites jsonRef, so the last match wins.
 */
internal class ParentMatchingJsonSetter(
    private val viewHolder: ScrollSnapshot.ScrollViewSnapshot,
    private val jsonRef: Ref.ObjectRef<JsonView?>,
) :
    Lambda<Unit>(2), (View, JsonView) -> Unit {
    override fun invoke(
        view: View,
        jsonValue: JsonView,
    ) {
        // Keep the JSON of the view whose parent is the snapshot's container
        if (view.parent == viewHolder.config.container()) {
            jsonRef.element = jsonValue
        }
    }
}
