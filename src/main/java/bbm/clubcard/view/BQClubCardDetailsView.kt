/*
 * Shows a club card's membership number and barcode inside a themed details card.
 * setClubCardDetails remembers the last number it drew, so that repeated or null numbers skip the
 * theming and redrawing. resetView clears that memory, so the next number is drawn again.
 */
package bbm.clubcard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.velnerix.bbm.R
import app.binding.CardBinding
import bbm.clubcard.databinding.ViewClubCardDetailsBinding
import app.android.ext.resolveThemeResourceId
import loyalty.card.ClubCardBaseView

class BQClubCardDetailsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): ClubCardBaseView(context, attrs, defStyleAttr) {

  /**
   * Inflating with this view as parent attaches the layout to it; contentBinding then binds the
   * nested details layout inside it.
   */
  private val rootBinding = ViewClubCardDetailsBinding.inflate(LayoutInflater.from(context), this)
  private val contentBinding = CardBinding.bind(rootBinding.detailsBinding.root)
  private var loyaltyCardNumber: String? = null

  private fun applyTheme() = with(contentBinding) {
    val background = context.resolveThemeResourceId(R.attr.detailsBackground)
    val textColor = ContextCompat.getColor(context, R.color.clubCardTextColor)

    setTextColor(textColor)
    detailsLayout.setBackgroundResource(background)
  }

  private fun setTextColor(textColor: Int) = with(contentBinding) {
    valueView.setTextColor(textColor)
    footerView.setTextColor(textColor)
  }

  override fun setClubCardDetails(loyaltyCardNumber: String?) {
    // A null number leaves the current card as it is, and the same number twice returns early:
    // "123" followed by "123" is drawn only once.
    if (loyaltyCardNumber == null || loyaltyCardNumber == this.loyaltyCardNumber) {
      return
    }

    this.loyaltyCardNumber = loyaltyCardNumber
    applyTheme()

    with(contentBinding.footerView) {
      text = rootBinding.clubCardView.formatMembershipNumber(loyaltyCardNumber)

      rootBinding.clubCardView.setBarcodeView(loyaltyCardNumber)
    }
  }

  fun resetView() = with(contentBinding) {
    loyaltyCardNumber = null
    // Clearing the cached number lets the next setClubCardDetails call redraw the card, even for
    // the number it last showed.
    styleCard(rootBinding.viewClubCardDetailsFrontCardView, resources.getDimension(R.dimen.cardCornerRadius))
  }
}
