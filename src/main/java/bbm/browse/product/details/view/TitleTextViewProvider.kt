/*
 * Returns the messageText view from the RatingDistributionView's binding, read each time it is
 * invoked.
 */
package bbm.browse.product.details.view

import android.widget.TextView

internal class TitleTextViewProvider(private val outer: RatingDistributionView) : () -> TextView {
  override fun invoke(): TextView {
    val textView: TextView = outer.binding.messageText
    return textView
  }
}
