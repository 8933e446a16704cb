/*
 * Makes a WebView act as a nested scrolling child, so vertical drags are offered to an enclosing
 * nested scrolling parent before and after the WebView scrolls its own content. onTouchEvent turns
 * each move into a dy, sends it through dispatchNestedPreScroll and dispatchNestedScroll, and
 * shifts the event by how far the parent moved this view. nestedYOffset carries that shift across
 * the events of one gesture and is reset on each ACTION_DOWN. Every NestedScrollingChild override
 * only forwards to childHelper, which holds the enabled flag and the link to the parent.
 */
package com.velnerix.bbm.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    var childHelper = NestedScrollingChildHelper(this)

    private var lastMotionY: Int = 0
    /**
     * Reused out-arrays filled by the helper; only index 1, the vertical component, is read.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Running sum of how far the parent has moved this view during the current gesture. It is
     * added to each incoming event so the WebView sees coordinates as if the view had not moved.
     */
    private var nestedYOffset: Int = 0

    init {
        // This runs after childHelper is initialised above, and it needs to, because the
        // overridden setter writes to the helper.
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        var result = false

        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0
        }

        // Read before the offset is applied, so lastMotionY tracks the raw event position.
        val y = event.y.toInt()

        event.offsetLocation(0f, nestedYOffset.toFloat())

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                result = super.onTouchEvent(event)
                lastMotionY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Total vertical shift of this view caused by the nested scrolling parent
                var totalOffsetY = 0
                // Positive when the finger moves up; for example, lastMotionY 500 and y 480 give
                // deltaY 20.
                var deltaY = lastMotionY - y
                // If the parent consumes 8 of that 20 and shifts this view by -8, deltaY drops to
                // 12, the event moves by +8 and nestedYOffset becomes -8.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    totalOffsetY += scrollOffset[1]
                    deltaY -= scrollConsumed[1]
                    event.offsetLocation(0f, -scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                }
                result = super.onTouchEvent(event)

                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    totalOffsetY += scrollOffset[1]
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                    nestedYOffset += scrollOffset[1]
                    lastMotionY -= scrollOffset[1]
                }
                // Continuing the example with no post-scroll shift, lastMotionY becomes 480 - (-8)
                // = 488.
                lastMotionY = y - totalOffsetY
                // Called on every move, so a parent is looked up again if none is attached yet.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                result = super.onTouchEvent(event)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                result = super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                result = super.onTouchEvent(event)
                // Releases the parent once the gesture ends or is cancelled.
                stopNestedScroll()
            }
        }

        return result
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }
}
