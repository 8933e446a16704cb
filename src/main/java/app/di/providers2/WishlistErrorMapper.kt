/*
 * Translates wishlist use-case exceptions into error types, split by operation (get or delete
 * item) and by network versus generic failure.
 */
package app.di.providers2

import com.velnerix.bbm.app.domain.usecase.wishlists.ValteTorException.DeleteItemGenericException
import com.velnerix.bbm.app.domain.usecase.wishlists.ValteTorException.DeleteItemNetworkException
import com.velnerix.bbm.app.domain.usecase.wishlists.ValteTorException.GetGenericException
import com.velnerix.bbm.app.domain.usecase.wishlists.ValteTorException.GetNetworkException
import wishlist.state.ErrorType

class WishlistErrorMapper {

    /**
     * Any other throwable, including other network errors, maps to null, leaving the caller to
     * handle that case.
     */
    fun map(throwable: Throwable): ErrorType? = when (throwable) {
        is GetNetworkException -> ErrorType.Get.Network
        is GetGenericException -> ErrorType.Get.Generic
        is DeleteItemNetworkException -> ErrorType.DeleteItem.Network
        is DeleteItemGenericException -> ErrorType.DeleteItem.Generic
        else -> null
    }
}
