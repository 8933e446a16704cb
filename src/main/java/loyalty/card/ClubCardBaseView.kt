package loyalty.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView

/**
 * Base class for the Club Card views that are configured with the card details.
 */
abstract class ClubCardBaseView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?, defStyle: Int
) : FrameLayout(context, attrs, defStyle) {

  /**
   * Restores full opacity and zero Y rotation whatever the card's earlier state, then applies the
   * given elevation.
   */
  protected fun styleCard(
    cardView: CardView,
    elevation: Float
  ) {
    cardView.alpha = 1.0f
    cardView.rotationY = 0.0f
    cardView.cardElevation = elevation
  }

  abstract fun setClubCardDetails(cardNumber: String?)

}
