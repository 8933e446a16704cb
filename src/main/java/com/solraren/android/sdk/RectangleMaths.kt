package com.solraren.android.sdk

import android.graphics.Rect

/**
 * Clips a view's bounds to a clipping area. One instance reuses one result, so a result is read
 * before the next clip call.
 */
internal class RectangleMaths {

    class ClipResult {
        val rect = Rect()

        /** Share of the view's area cut away by the clipping area, in percent (0 to 100). */
        var clippedPercentage = 0f
    }

    private val result = ClipResult()

    fun clip(
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        clipX: Int,
        clipY: Int,
        clipWidth: Int,
        clipHeight: Int,
    ): ClipResult {
        val left = maxOf(x, clipX)
        val top = maxOf(y, clipY)
        val right = minOf(x + width, clipX + clipWidth)
        val bottom = minOf(y + height, clipY + clipHeight)
        if (right <= left || bottom <= top) {
            // Nothing of the view is inside: an empty rect at the view's clamped corner.
            result.rect.set(left, top, left, top)
        } else {
            result.rect.set(left, top, right, bottom)
        }
        val area = width.toLong() * height.toLong()
        result.clippedPercentage = if (area <= 0L) {
            0f
        } else {
            val kept = result.rect.width().toLong() * result.rect.height().toLong()
            (area - kept) * 100f / area
        }
        return result
    }
}
