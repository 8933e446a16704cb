/*
 * Shows find-and-pay availability as a coloured caption, with an optional aisle line in the
 * subtitle. Both showAvailability and hideInStoreMessage hide the subtitle, so the aisle appears
 * only after showStock.
 */
package com.velnerix.bbm.app.view.fulfilment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import binding.PromoBannerBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.extension.setVisibleIf
import designsystem.R as DesignSystemR

class FindAndPayView @JvmOverloads constructor(
    context: Context,

    attrs: AttributeSet

) : ConstraintLayout(context, attrs) {

    @VisibleForTesting
    val binding = PromoBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun hideInStoreMessage(){
        binding.subtitle.setVisibleIf(false)
    }

    /**
     * This sets the text and shows the aisle line again, even if hideInStoreMessage ran earlier.
     * For example, 5 and 12 are passed to the format strings
     * as "5" and "12".
     */
    fun showStock(stockQuantity: Int, aisleNumber: Int) {
        // The stock caption always uses the in-stock colour, whereas showAvailability takes its
        // colour from the caller.
        binding.caption.setAvailabilityText(resources.getString(R.string.find_and_pay_in_stock, stockQuantity.toString()), DesignSystemR.color.in_stock)
        binding.subtitle.text = resources.getString(R.string.find_and_pay_aisle, aisleNumber.toString())
        binding.subtitle.setVisibleIf(true)
    }

    fun showAvailability(message: String, availabilityColor: Int) {
        binding.caption.setAvailabilityText(message, availabilityColor)
        // Hiding the subtitle here keeps an aisle number from an earlier showStock from sitting
        // under a different availability message.
        hideInStoreMessage()
    }
}
