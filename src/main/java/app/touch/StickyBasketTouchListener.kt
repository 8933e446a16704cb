package app.touch

import android.view.MotionEvent
import android.view.View
import app.productdetails.view.ProductDetailsExtraView
import com.velnerix.bbm.app.view.ProductAddToBasketView
import com.velnerix.bbm.extension.isTouchOutside

/**
 * Notifies the view when a touch starts outside the sticky add-to-basket view while its quantity is focused
 */
class StickyBasketTouchListener(private val stickyAddToBasketView: ProductAddToBasketView,
                                private val view: ProductDetailsExtraView) : View.OnTouchListener {
    /**
     * A null event yields null from let, and the == true check turns that into false, so the touch
     * is not consumed.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean =
            event?.let {
                // Only the down event that starts a gesture is examined. Moves, ups and other
                // actions always fall through as false.
                if (it.action == MotionEvent.ACTION_DOWN && stickyAddToBasketView.isQuantityFocused()) {
                    if (stickyAddToBasketView.isQuantityFocused() && stickyAddToBasketView.isTouchOutside(it)) {
                        // this.view is the ProductDetailsExtraView property, not the touched view
                        // parameter of the same name.
                        this.view.hideToolbar()
                        // Returning true consumes this down event, so the view's own touch
                        // handling does not receive it.
                        return@let true
                    }
                }
                false
            } == true
}
