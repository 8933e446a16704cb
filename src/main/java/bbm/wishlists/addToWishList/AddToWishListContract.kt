/*
 * Declares the contract between the add-to-wish-list screen and its presenter. The presenter
 * drives the view through show, hide and finish calls. The view reports lifecycle events to the
 * presenter, along with the user's choice to create a new list or to add the product to an
 * existing one.
 */
package bbm.wishlists.addToWishList

import com.velnerix.bbm.app.base.ErrorView
import com.velnerix.bbm.app.base.injection.BaseContract
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

interface AddToWishListContract {

    interface AddToWishListView : BaseContract.View2, ErrorView {

        fun showWishListItems(wishListItems: List<ValteTorItem>)

        fun hideWishLists()

        fun showWishLists()

        fun clearInput()

        fun showAlreadyExistsError()

        fun hideKeyboard()

        /**
         * Both finish methods end the screen and return the list's id and name to the caller. In
         * the presenter, this one follows an add to an existing list.
         */
        fun finishWithCreatedWishList(id: String, name: String)

        fun finishWithWishList(id: String, name: String)

        fun showAddFailed()

        fun showCreateFailed()

        fun finishCancelled()

        fun showRetrieveError()

        fun showRetrieveOfflineError()

        fun showCreateFailedOffline()

        fun showAddFailedOffline()

        fun hideLoading()
    }

    interface AddToWishListPresenter : BaseContract.Presenter {

        fun onViewCreated()

        fun onViewResumed()

        fun onViewDestroyed()

        /**
         * Both add methods carry the ean of the product being added, along with the new list name
         * or the chosen list's id.
         */
        fun createWishListAndAdd(wishListItemName: String, ean: String)

        fun addToExistingWishList(id: String, name: String, ean: String)
    }
}
