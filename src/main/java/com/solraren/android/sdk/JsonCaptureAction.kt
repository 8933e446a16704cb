/*
 * Stores into the shared ref the JSON of any view whose direct parent is the configured container;
 * later matches overwrite earlier ones.
 */
package com.solraren.android.sdk

import android.view.View
import kotlin.jvm.internal.Ref

internal class JsonCaptureAction(
    private val finder: ScrollSnapshot.ScrollViewSnapshot,
    private val result: Ref.ObjectRef<JsonView>,
) : Function2<View, JsonView, Unit> {

    override fun invoke(view: View, json: JsonView) {
        if (view.parent == finder.config.container()) {
            result.element = json
        }
    }
}
