/*
 * Maps each card brand to its drawable resource id, one property per brand.
 */
package cardicons

import androidx.annotation.DrawableRes
import com.velnerix.bbm.R

/**
 * The payment card brands' icons on an order's card payment row (app.orderhistory.holders.PaymentViewHolder).
 */
object CardIcons {
    @DrawableRes val visa = R.drawable.card_icon_visa
    @DrawableRes val mastercard = R.drawable.card_icon_mastercard
    @DrawableRes val americanExpress = R.drawable.card_icon_american_express
    @DrawableRes val tradeUk = R.drawable.card_icon_trade_uk
    @DrawableRes val castorama = R.drawable.card_icon_castorama
    @DrawableRes val carteBancaire = R.drawable.card_icon_carte_bancaire
    @DrawableRes val unknownCardType = R.drawable.card_icon_unknown
}
