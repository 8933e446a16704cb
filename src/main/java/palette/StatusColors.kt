package palette

import com.velnerix.bbm.R

/**
 * The colours of the product page's availability lines (FulfilmentPresenter): colour resource ids,
 * resolved by the fulfilment views.
 */
object StatusColors {
    val positive = R.color.availability_available
    val negative = R.color.availability_unavailable
    val neutral = R.color.availability_neutral
}
