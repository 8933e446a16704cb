/*
 * Shows one ordered product as a square image, its name, its price formatted with rounding in the
 * item's currency, a quantity line and an optional discount label. Assigning basketItemViewContent
 * triggers the binding. setImageLoader must be called first; otherwise binding only logs a message
 * and leaves the views as they were.
 */
package bbm.orderhistory.details.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import bbm.orderhistory.R
import app.databinding.ImageTextBinding
import com.velnerix.bbm.app.base.loadImageSized
import com.velnerix.bbm.app.utils.CurrencyFormatter
import com.velnerix.bbm.app.net.image.ImageLoader
import logging.Logger2
import orderhistory.OrderHistoryProductItemViewContent as OrderHistoryItem
import res.AnalyticsModule

class OrderHistoryProductItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigning non-null content binds it straight away. Null is stored, but the views keep what
     * they last showed.
     */
    var basketItemViewContent: OrderHistoryItem? = null
        set(value) {
            field = value
            value?.let { bindContent(it) }
        }

    @VisibleForTesting
    val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)

    private val imageSize: Int = resources.getDimensionPixelSize(AnalyticsModule.productImageSize)

    private var imageLoader: ImageLoader? = null

    private fun reportNotInitialised() {
        Logger2.log("Cannot bind item as it has not been initialised yet")
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        this.imageLoader = imageLoader
    }

    fun isInitialised() = imageLoader != null

    private fun bindContent(basketItemViewContent: OrderHistoryItem) {
        binding.apply {
            // Content assigned before setImageLoader is not bound later on. It has to be assigned
            // again once the loader is set.
            if (!isInitialised()) return reportNotInitialised()

            // The image is requested at imageSize by imageSize pixels, which keeps it square.
            imageView.loadImageSized(basketItemViewContent.imageUrl, imageLoader!!, imageSize, imageSize)
            firstText.text = basketItemViewContent.name
            secondText.text = CurrencyFormatter.formatWithRounding(basketItemViewContent.currencyCode, basketItemViewContent.purchasePrice)
            thirdText.text = context.getString(R.string.order_history_quantity, basketItemViewContent.quantity.toString())

            // When there is a discount, titleText shows it. When there is none, titleText is
            // cleared and set to GONE, so content bound later never keeps an earlier item's
            // discount.
            basketItemViewContent.productDiscount?.let {
                titleText.apply {
                    text = it
                    visibility = View.VISIBLE
                }
            } ?: titleText.apply {
                text = null
                visibility = View.GONE
            }
        }
    }
}
