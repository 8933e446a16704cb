package contract

import model.BasketDiscountType

/** What the basket discount screen tells its presenter: the chosen form and the entered details. */
interface MeltaLorPresenterContract {

    fun onBasketDiscountTypeSelected(basketDiscountType: BasketDiscountType)

    fun onVoucherEntered(voucher: String)

    fun onDiscountCardEntered(cardNumber: String, nameOnCard: String, expiryDateMonth: String, expiryDateYear: String)

    fun onClubCardEntered(clubCard: String)
}
