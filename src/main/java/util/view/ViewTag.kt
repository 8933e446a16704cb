package util.view

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * What ViewTagsKt keeps on a view: the listeners to tell when the view is let go, told last added
 * first on reset.
 */
internal class ViewTag {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun reset() {
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }
}
