package animation

import androidx.annotation.AnimRes
import com.velnerix.bbm.R

/**
 * The animations of the basket totals overlay: it slides up into view and back down.
 */
object AnimationType {
    @AnimRes
    @JvmField
    val SHOW = R.anim.basket_overlay_show

    @AnimRes
    @JvmField
    val HIDE = R.anim.basket_overlay_hide
}
