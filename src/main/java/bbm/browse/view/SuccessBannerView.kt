/*
 * Short-lived banner that puts the given message into its single text view. It has only the
 * two-argument constructor, so code cannot build it from a Context alone.
 */
package bbm.browse.view

import android.content.Context
import android.util.AttributeSet
import binding.SingleTextLinearBinding
import bbm.browse.R

class SuccessBannerView : MessageBanner {

    private val binding = SingleTextLinearBinding.bind(this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getDuration(): Long = 3000

    override fun setMessage(message: String) {
        binding.textView.text = message
    }

    override fun getLayoutRes(): Int = R.layout.success_banner_view
}
