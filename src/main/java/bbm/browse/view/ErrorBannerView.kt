/*
 * Short-lived banner that shows a single line of error text, and exposes the displayed text to
 * tests.
 */
package bbm.browse.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import binding.LinearItemBinding
import bbm.browse.R

class ErrorBannerView : MessageBanner {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    @VisibleForTesting
    val binding = LinearItemBinding.bind(this)
    override fun getLayoutRes(): Int = R.layout.error_banner_view

    override fun setMessage(message: String) {
        binding.labelText.text = message
    }

    override fun getDuration(): Long = 3000

    @VisibleForTesting
    val errorMessage: String
        get() = binding.labelText.text.toString()
}
