/*
 * A presenter that hands its view to BaseActivityPresenter and declares BasketActivityContract,
 * with no members of its own.
 */
package app.wishlist.presenter

import com.velnerix.bbm.app.base.activity.BaseActivityPresenter
import app.res.BasketActivityContract
import app.res.ProductActivityContract

class WishlistPresenterImpl(
        private val view: ProductActivityContract,
) : BaseActivityPresenter(view), BasketActivityContract {
}
