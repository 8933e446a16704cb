/*
 * Translates domain exceptions from wishlist and add-to-basket operations into WishlistError
 * values for the UI. It returns null for any throwable it does not recognise, and callers must
 * decide how to handle those.
 */
package wishlist.mapping

import app.wishlist.model.AddToBasketOrigin
import app.wishlist.model.WishlistError
import com.velnerix.bbm.app.domain.model.basket.AddToBasketException
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsException.DeleteGenericException
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsException.DeleteNetworkException
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsException.GetException
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsException.UpdateQuantityGenericException
import com.velnerix.bbm.app.domain.usecase.wishlists.WishlistDetailsException.UpdateQuantityNetworkException

class WishlistErrorMapper{
    /**
     * Branches are tried in order and the first matching type wins. For
     * AddToBasketNetworkException, a quantity of exactly 1 yields SINGLE_PRODUCT, while 0, 2 or
     * any other count yields MULTI_PRODUCT. The network and generic variants of the update and
     * delete exceptions map to separate second and first error cases.
     */
    fun toError(throwable: Throwable): WishlistError? = when (throwable) {
        is AddToBasketException.SomeItemsNotAddedToBasketException -> WishlistError.AddToBasketError.SomeItemsNotAdded(throwable.quantity)
        is AddToBasketException.AddToBasketNetworkException -> WishlistError.AddToBasketError.GenericError(
                if (throwable.quantity == 1) AddToBasketOrigin.SINGLE_PRODUCT else AddToBasketOrigin.MULTI_PRODUCT)
        is UpdateQuantityNetworkException -> WishlistError.RetryErrors.SecondRetryError
        is UpdateQuantityGenericException -> WishlistError.RetryErrors.FirstRetryError
        is DeleteNetworkException -> WishlistError.ObjectErrors.SecondObjectError
        is DeleteGenericException -> WishlistError.ObjectErrors.FirstObjectError
        is GetException -> WishlistError.UnspecifiedError
        else -> null
    }
}
