package androidx.activity

import android.window.BackEvent

/**
 * [BackEvent][android.window.BackEvent] compat shim.
 */
class BackEventCompat(
    /**
     * A local property value of [BackEvent.getTouchX][android.window.BackEvent.getTouchX].
     */
    private val touchX: Float,

    /**
     * A local property value of [BackEvent.getTouchY][android.window.BackEvent.getTouchY].
     */
    private val touchY: Float,

    /**
     * A local property value of [BackEvent.getProgress][android.window.BackEvent.getProgress].
     */
    val progress: Float,

    /**
     * A local property value of [BackEvent.getSwipeEdge][android.window.BackEvent.getSwipeEdge].
     */
    val swipeEdge: Int
) {
    /**
     * Example output: BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}. touchX
     * and touchY are private, so this is the only place they appear.
     */
    override fun toString(): String {
        return "BackEventCompat{" +
            "touchX=" + touchX +
            ", touchY=" + touchY +
            ", progress=" + progress +
            ", swipeEdge=" + swipeEdge +
            "}"
    }

    /**
     * Creates a [BackEventCompat] from the platform [BackEvent].
     *
     * @param backEvent an instance of [BackEvent]
     */
    constructor(backEvent: BackEvent) : this(
        a_2.d(backEvent),
        a_2.e(backEvent),
        a_2.b(backEvent),
        a_2.c(backEvent)
    )

    companion object
}
