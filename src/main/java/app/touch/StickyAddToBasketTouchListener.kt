/*
 * Consumes touches on its view while the sticky add-to-basket quantity field is focused, and
 * otherwise lets them through.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import com.velnerix.bbm.app.view.ProductAddToBasketView

class StickyAddToBasketTouchListener(private val stickyAddToBasketView: ProductAddToBasketView) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = stickyAddToBasketView.isQuantityFocused()
}
