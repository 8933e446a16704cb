/*
 * Extension helpers that style order rows by OrderStatus, giving text a colour resolved from the
 * theme and giving images a status icon. Both set their view state for every status, so a reused
 * view never keeps the look of an earlier order.
 */
package app.checkout.adapters

import theme.CardIcons
import theme.ColorRes
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.android.ext.resolveThemeData
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus

internal fun TextView.applyStatusTextColor(orderStatus: OrderStatus, context: Context) {
    val colorRes = if (orderStatus == OrderStatus.COMPLETE) {
        ColorRes.completeColor
    } else {
        ColorRes.defaultColor
    }
    setTextColor(context.resolveThemeData(colorRes))
}

/**
 * Only COMPLETE and CANCELED have an icon; any other status hides the image.
 */
internal fun ImageView.applyStatusIcon(orderStatus: OrderStatus) {
    when (orderStatus) {
        OrderStatus.COMPLETE -> {
            isVisible = true
            setImageResource(CardIcons.completeIcon)
        }

        OrderStatus.CANCELED -> {
            isVisible = true
            setImageResource(CardIcons.canceledIcon)
        }

        else -> isVisible = false
    }
}
