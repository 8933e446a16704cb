package theme

import androidx.annotation.DrawableRes
import com.velnerix.bbm.R

/**
 * Status icons of the order cards (complete, cancelled).
 */
object CardIcons {
    @DrawableRes
    @JvmField
    val completeIcon = R.drawable.ic_order_status_complete

    @DrawableRes
    @JvmField
    val canceledIcon = R.drawable.ic_order_status_canceled
}
