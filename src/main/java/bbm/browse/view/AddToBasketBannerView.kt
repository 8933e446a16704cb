/*
 * Shows a timed confirmation banner for an item added to the basket or to the wish lists.
 * showConfirmation fills the texts for the chosen ConfirmationType, stores that type and then
 * hands off to the MessageBanner display. A button click dismisses the banner and reports the
 * stored type to the listener given to setCallback.
 */
package bbm.browse.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import com.velnerix.bbm.R
import com.velnerix.bbm.extension.setVisibleIf
import binding.ButtonTextBinding

class AddToBasketBannerView : MessageBanner {

    @VisibleForTesting
    val binding = ButtonTextBinding.bind(this)

    override fun getLayoutRes(): Int = R.layout.add_to_basket_banner_view

    /**
     * Twice the 3000 used by the error and success banners.
     */
    override fun getDuration(): Long = 6000

    // The texts are set by showConfirmation.
    override fun setMessage(message: String) {
    }

    private var callback: ConfirmationListener? = null
    /**
     * The type last shown, which a click reports; it stays ADD_TO_BASKET until the first show.
     */
    private var confirmationType: ConfirmationType = ConfirmationType.ADD_TO_BASKET

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding.actionButton.setOnClickListener(::handleClick)
    }

    fun setCallback(callback: ConfirmationListener?) {
        this.callback = callback
    }

    override fun showMessage(message: String) {
        showConfirmation(message, ConfirmationType.ADD_TO_BASKET)
    }

    fun showConfirmation(message: String, confirmationType: ConfirmationType) {
        this.confirmationType = confirmationType
        when (confirmationType) {
            ConfirmationType.ADD_TO_BASKET -> {
                binding.secondText.text = message
                // Hidden explicitly because the same view is reused, and an earlier wish-list show
                // may have made the subtitle visible.
                binding.addConfirmationSubTitle.setVisibleIf(false)
                binding.actionButton.text = context.getString(R.string.add_to_basket_banner_button)
            }
            ConfirmationType.ADD_TO_WISH_LISTS -> {
                // For wish lists the message goes to the subtitle, under a fixed title.
                binding.secondText.text = context.getString(R.string.add_to_wish_lists_banner_title)
                binding.addConfirmationSubTitle.setVisibleIf(true)
                binding.addConfirmationSubTitle.text = message
                binding.actionButton.text = context.getString(R.string.add_to_wish_lists_banner_button)
            }
        }
        // An empty string is enough, since setMessage in this class ignores its argument.
        super.showMessage("")
    }

    private fun handleClick(view: View) {
        dismiss()
        // With no listener set, a click only dismisses the banner.
        callback?.onConfirmed(confirmationType)
    }

    enum class ConfirmationType {
        ADD_TO_BASKET, ADD_TO_WISH_LISTS
    }

    interface ConfirmationListener {
        fun onConfirmed(confirmationType: ConfirmationType)
    }
}
