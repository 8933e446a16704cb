/*
 * Extension helpers that keep per-view state in keyed tags: a lazily attached ViewTag that can be
 * reset over a view tree, and a boolean flag stored under a separate key.
 */
package util.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val tagKey = R.id.view_tag_key

private val flagKey = R.id.view_flag_key

fun View.resetDescendants() {
    // allViews covers this view and every descendant, while resetChildren below touches only the
    // direct children.
    for (view in allViews) {
        view.getOrCreateTag().reset()
    }
}

fun ViewGroup.resetChildren() {
    for (view in children) {
        view.getOrCreateTag().reset()
    }
}

// Attaches a ViewTag to the view on first access.
private fun View.getOrCreateTag(): ViewTag {
    var tag: ViewTag? = getTag(tagKey) as ViewTag?

    if (tag == null) {
        tag = ViewTag()
        setTag(tagKey, tag)
    }

    return tag
}

fun View.setFlag(flag: Boolean) {
    setTag(flagKey, flag)
}
