/*
 * Coordinates the add-to-wish-list screen. It loads the user's lists when the view is created or
 * retried, then either creates a new list containing the product or adds the product to a chosen
 * list. Each use-case call passes this presenter as the callback. Every callback hides the
 * progress indicator and then finishes the screen, shows a banner or shows a full error screen.
 */
package bbm.wishlists.addToWishList.factory

import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListPresenter
import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListView
import com.velnerix.bbm.app.base.injection.BasePresenter
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.domain.usecase.factories.AddItemByNameUseCase
import com.velnerix.bbm.app.domain.usecase.factories.AddWishListItemUseCase
import com.velnerix.bbm.app.domain.usecase.factories.GetValteTorUseCase

class AddToWishListPresenterImpl(private val view: AddToWishListView,
                                 private val addToWishListUseCase: AddItemByNameUseCase,
                                 private val valteTorUseCase: GetValteTorUseCase,
                                 private val addToExistingWishListUseCase: AddWishListItemUseCase) : BasePresenter(view),
        AddToWishListPresenter,
        AddWishListItemUseCase.AddWishListItemCallback,
        AddItemByNameUseCase.AddItemByNameCallback,
        GetValteTorUseCase.GetValteTorCallback {

    companion object {}

    /**
     * The activity calls this from onErrorClicked, so a retry from the error screen reloads the
     * lists.
     */
    override fun onViewResumed() {
        view.hideLoading()
        loadWishLists()
    }

    override fun onViewCreated() {
        loadWishLists()
    }

    /**
     * Runs from the activity's onDestroy before super.onDestroy, calling execute() on all three
     * use cases.
     */
    override fun onViewDestroyed() {
        addToWishListUseCase.execute()
        valteTorUseCase.execute()
        addToExistingWishListUseCase.execute()
    }


    override fun createWishListAndAdd(wishListItemName: String, ean: String) {
        view.showProgress()
        // The quantity is fixed at 1. The result comes back through one of this class's callback
        // methods.
        addToWishListUseCase.addByName(wishListItemName, 1, ean, this)
    }

    override fun addToExistingWishList(itemId: String, name: String, ean: String) {
        view.showProgress()
        // Only the list id and the ean go to the use case, again with quantity 1; the name
        // parameter is not forwarded.
        addToExistingWishListUseCase.add(itemId, ean, 1, this)
    }

    private fun loadWishLists() {
        view.showProgress()
        valteTorUseCase.getValteTor(this)
    }

    override fun onWishListCreated(wishListItems: List<ValteTorItem>) {
        // first() throws NoSuchElementException if the list is empty. The first entry supplies the
        // id and name that are returned to the caller.
        val createdWishList = wishListItems.first()
        view.clearInput()
        view.hideProgress()
        view.finishWithWishList(createdWishList.wishListId, createdWishList.name)
    }

    override fun onAddCancelled() {
        view.hideProgress()
        view.finishCancelled()
    }

    /**
     * A server error here is shown as "already exists". The typed name is cleared and the keyboard
     * is closed so the banner stays visible.
     */
    override fun onServerError() {
        view.hideProgress()
        view.clearInput()
        view.showAlreadyExistsError()
        view.hideKeyboard()
    }

    override fun onValteTorLoaded(valteTorItems: List<ValteTorItem>) {
        view.hideProgress()
        view.hideKeyboard()
        // An empty result hides both the list and its label, which leaves only the create-new
        // input.
        if (valteTorItems.isNotEmpty()) {
            view.showWishLists()
            view.showWishListItems(valteTorItems)
        } else {
            view.hideWishLists()
        }
    }

    override fun onItemAddedToWishList(wishListItems: List<ValteTorItem>) {
        val createdWishList = wishListItems.first()
        view.hideProgress()
        view.finishWithCreatedWishList(createdWishList.wishListId, createdWishList.name)
    }

    /**
     * Retrieval failures go to a full error screen, whose retry button reloads through
     * onViewResumed; failures while adding or creating only show a banner.
     */
    override fun onNetworkError() {
        view.showRetrieveOfflineError()
        view.hideProgress()
    }

    override fun onGenericError() {
        view.showRetrieveError()
        view.hideProgress()
    }

    override fun onAddNetworkError() {
        view.showAddFailedOffline()
        view.hideProgress()
    }

    override fun onAddError() {
        view.showAddFailed()
        view.hideProgress()
    }

    override fun onAuthError() {
        view.showCreateFailedOffline()
        view.hideProgress()
    }

    override fun onError() {
        view.showCreateFailed()
        view.hideProgress()
    }
}
