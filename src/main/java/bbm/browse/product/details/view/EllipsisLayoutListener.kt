/*
 * Shows the shipping section's footer after the watched text view has been laid out, if its text
 * was ellipsized or runs past the collapsed line limit. It is registered on a view tree observer
 * and removes itself after its first callback.
 */
package bbm.browse.product.details.view

import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import bbm.browse.R
import app.productdetails.binding.ProductDetailsBinding

class EllipsisLayoutListener(
    private val textView: TextView,
    private val fragment : ProductDetailsFragment,
    private val binding: ProductDetailsBinding) :
    ViewTreeObserver.OnGlobalLayoutListener{

    override fun onGlobalLayout() {
        val layout: Layout? = textView.layout

        layout?.let {
            val lines = layout.lineCount
            var isEllipsed = false
            var  moreThanMaxLines = false
            if (lines > 0) {
                // Only the last laid-out line is checked for an ellipsis.
                if (layout.getEllipsisCount(lines - 1) > 0) isEllipsed = true
            }

            // With a limit of 3, a 4-line layout shows the footer even when nothing is ellipsized.
            if (lines > fragment.requireContext().resources.getInteger(R.integer.max_collapsed_lines)) {
                moreThanMaxLines = true
            }

            if (isEllipsed || moreThanMaxLines){
                binding.shippingSection.footerLayout.visibility = View.VISIBLE
            }
        }
        // Removed even when layout was null, so the check runs at most once per registration.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)


    }
}
