/*
 * Hosts the add-to-wish-list screen. It lets the user type a new list name or tap an existing
 * list, and then returns the chosen list's id and name as the activity result. The product's ean
 * arrives in the launching intent and is attached to every add request. The activity relays user
 * actions to the presenter and carries out the presenter's show, hide and finish calls.
 */
package bbm.wishlists.addToWishList.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import bbm.wishlists.R
import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListPresenter
import bbm.wishlists.addToWishList.AddToWishListContract.AddToWishListView
import com.velnerix.bbm.app.base.BaseErrorActivity
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import com.velnerix.bbm.app.util.ViewUtils
import com.velnerix.bbm.util.onTextChange
import kotlinx.android.synthetic.main.activity_add_to_wish_list.*

class AddToWishListActivity : BaseErrorActivity(), AddToWishListView, ValteTorAdapter.OnWishListClickListener {

    // lateinit: reading this before it is assigned throws UninitializedPropertyAccessException,
    // and createPresenter returns it directly.
    lateinit var presenter: AddToWishListPresenter

    override fun createPresenter(): AddToWishListPresenter {
        return presenter
    }

    override fun getLayoutId(): Int = R.layout.activity_add_to_wish_list

    // Must be assigned before onCreate, because setupRecyclerView attaches it to the list.
    lateinit var wishListItemAdapter: ValteTorAdapter

    companion object IntentFactory {

        /**
         * Use this factory to launch the screen: getIntentEan requires the extra stored under this
         * key.
         */
        fun createIntent(context: Context, ean: String): Intent {
            return Intent(context, AddToWishListActivity::class.java).apply {
                putExtra("INTENT_WISH_LIST_EAN", ean)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        bindCreateButton()
        bindInputWatcher()
        setupRecyclerView()
        // The button starts disabled, and the input watcher enables it once any text is typed.
        wishListCreateAndAddButton.isEnabled = false
        // Called last, so the adapter is already attached when the loaded lists arrive.
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun hideLoading() = showSwitcherLoading()

    override fun onErrorClicked() {
        super.onErrorClicked()
        // The retry goes through onViewResumed, which calls hideLoading and then reloads the
        // lists.
        presenter.onViewResumed()
    }

    override fun showWishListItems(wishListItems: List<ValteTorItem>) {
        wishListItemAdapter.setWishListItems(wishListItems)
    }

    override fun hideWishLists() {
        wishListRecyclerView.visibility = View.GONE
        addToWishListLabelLayout.visibility = View.GONE
    }

    override fun showWishLists() {
        wishListRecyclerView.visibility = View.VISIBLE
        addToWishListLabelLayout.visibility = View.VISIBLE
    }

    override fun clearInput() {
        addToWishListEditText.text.clear()
    }

    // Each banner error is shown with a margin of 0 and a string from this module's resources.
    override fun showAlreadyExistsError() = errorBanner
        .showWithMargin(0, getString(R.string.create_wishlist_error_message_already_exists))

    override fun hideKeyboard() {
        ViewUtils.hideKeyboard(addToWishListEditText)
        ViewUtils.clearFocus(this)
    }

    override fun finishWithWishList(id: String, name: String) {
        setResult(RESULT_OK, buildResultIntent(id, name))
        finish()
    }

    override fun finishCancelled() {
        // Result code 3 differs from both RESULT_OK and RESULT_CANCELED, so a caller has to check
        // for it explicitly.
        setResult(3)
        finish()
    }

    override fun finishWithCreatedWishList(id: String, name: String) {
        setResult(RESULT_OK, buildResultIntent(id, name))
        finish()
    }

    override fun showAddFailed() = errorBanner
        .showWithMargin(0, getString(R.string.add_wishlist_fail_message))

    override fun showAddFailedOffline() = errorBanner
        .showWithMargin(0, getString(R.string.add_wishlist_fail_message_offline))

    override fun showCreateFailedOffline() = errorBanner
        .showWithMargin(0, getString(R.string.create_wishlist_fail_message_offline))

    override fun showCreateFailed() = errorBanner
        .showWithMargin(0, getString(R.string.create_wishlist_fail_message))

    // Retrieval errors replace the content with a full error screen. Their strings come from the
    // com.velnerix.bbm resources rather than this module's own.
    override fun showRetrieveOfflineError() = showErrorScreen(
            getString(com.velnerix.bbm.R.string.generic_fail_title),
            getString(com.velnerix.bbm.R.string.retrieve_wishlists_fail_message_offline),
            getString(com.velnerix.bbm.R.string.generic_error_button_text))

    override fun showRetrieveError() = showErrorScreen(
            getString(com.velnerix.bbm.R.string.generic_fail_title),
            getString(com.velnerix.bbm.R.string.retrieve_wishlists_fail_message),
            getString(com.velnerix.bbm.R.string.generic_error_button_text))

    override fun onWishListClick(itemId: String, wishlistName: String) {
        // The tapped list's id and name are combined with the ean from the launching intent.
        presenter.addToExistingWishList(itemId, wishlistName, getIntentEan())
    }

    private fun bindCreateButton() {
        wishListCreateAndAddButton.setOnClickListener {
            // The typed text is sent untrimmed, exactly as entered.
            presenter.createWishListAndAdd(addToWishListEditText.text.toString(), getIntentEan())
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.wishlists)
        }
    }

    private fun bindInputWatcher() {
        addToWishListEditText.onTextChange { editText ->
            wishListCreateAndAddButton.isEnabled = editText.isNotEmpty()
        }
    }

    private fun setupRecyclerView() {
        wishListRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = wishListItemAdapter
        }
    }

    // The !! throws NullPointerException if the activity was started without the ean extra, and
    // this is first read only on a click.
    private fun getIntentEan() = intent.getStringExtra("INTENT_WISH_LIST_EAN")!!

    // The caller reads the chosen list's id and name back from these two extras.
    private fun buildResultIntent(id: String, name: String): Intent {
        return Intent().apply {
            putExtra("INTENT_WISH_LIST_ID", id)
            putExtra("INTENT_WISH_LIST_NAME", name)
        }
    }

}
