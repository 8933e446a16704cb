/*
 * Drives the wish-list summary screen from ValteTorViewModel's state flow. onViewCreated wires the
 * RecyclerView and the edit button, collects state for the view's lifetime and requests a load.
 * render handles each emission in one of three ways: the loader only, a full error page, or the
 * list plus any one-off banner. deleteMode holds the edit toggle, and setDeleteMode keeps the
 * adapter and the button label in step with it.
 */
package bbm.wishlists.summary.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.wishlists.R
import bbm.wishlists.databinding.FragmentWishListSummaryBinding
import bbm.wishlists.summary.adapter.ValteTorAdapter
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.viewBinding
import connection.ClickTracer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import wishlist.state.ErrorType
import wishlist.state.ValteTorState
import javax.inject.Inject

/**
 * The customer's wish lists (DefaultScreenFactory's summary screen): a row opens the list, the
 * edit button switches the rows' delete icons on and off, and a deleted list leaves the rest.
 */
class ValteTorFragment : ToolbarPage(R.layout.fragment_wish_list_summary, R.string.wish_lists_title) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var navigator: FragmentNavigationHandler

    internal val binding by viewBinding(FragmentWishListSummaryBinding::bind)
    private val viewModel: ValteTorViewModel by viewModels { viewModelFactory }

    private var deleteMode = false

    /**
     * Built together with the fragment. Its lambdas read navigator and viewModel only when a row
     * or delete is tapped, so they need the injected fields only at that point.
     */
    private val summaryAdapter = ValteTorAdapter(
        onItemClicked = { item -> navigator.navigate(Destination.WishListDetails(item.wishListId, item.name)) },
        onDelete = { item -> viewModel.deleteWishlist(item) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            wishListsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            wishListsRecyclerView.adapter = summaryAdapter
            // ClickTracer brackets the click, and the finally block makes sure onClickExit runs
            // even if setDeleteMode throws.
            editButton.setOnClickListener { button ->
                ClickTracer.onClickEnter(button)
                try {
                    setDeleteMode(!deleteMode)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed. A
        // StateFlow gives a new collector its current value, so the state set by the load below
        // can't be missed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { render(it) }
        }
        viewModel.loadWishlists()
    }

    private fun setDeleteMode(enabled: Boolean) {
        deleteMode = enabled
        summaryAdapter.setDeleteMode(enabled)
        binding?.editButton?.setText(if (enabled) R.string.wish_lists_done else R.string.wish_lists_edit)
    }

    private fun render(state: ValteTorState) {
        // While loading, only the loader changes and the return skips the rest, so the items and
        // banners in this state wait for a later emission.
        if (state.isLoading) {
            containerBinding.baseLoaderView.visibility = View.VISIBLE
            return
        }
        when (val error = state.error) {
            // Nothing to show without the lists: the error page, whose button loads again.
            is ErrorType.Get -> {
                // This branch returns before hideLoading, so the loader has to be hidden here.
                containerBinding.baseLoaderView.visibility = View.GONE
                showErrorPage(getString(R.string.wish_lists_title), getString(
                    if (error is ErrorType.Get.Network) R.string.retrieve_wishlists_fail_message_offline
                    else R.string.retrieve_wishlists_fail_message), getString(R.string.wish_lists_retry))
                return
            }
            // The lists stay; the banner says the delete failed.
            is ErrorType.DeleteItem -> {
                binding?.errorBanner?.showWithMargin(0, getString(
                    if (error is ErrorType.DeleteItem.Network) R.string.delete_wishlist_fail_message_offline
                    else R.string.delete_wishlist_fail_message))
                // Tells the view model the banner was shown. Rendering then continues below with
                // this same state's items.
                viewModel.onErrorShown()
            }
            null -> Unit
        }
        hideLoading()
        @Suppress("UNCHECKED_CAST")
        val items = state.items as List<com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem>?
        if (items != null) {
            summaryAdapter.submitList(items)
            // An empty list ends delete mode and shows the empty page, for example when a delete
            // leaves no lists. A null items value leaves the adapter untouched.
            if (items.isEmpty()) {
                setDeleteMode(false)
                showEmptyPage(getString(R.string.wish_lists_empty_title), getString(R.string.wish_lists_empty_message))
            }
        }
        if (state.showSuccessDeleteMessage) {
            binding?.errorBanner?.showWithMargin(0, getString(R.string.wishlist_deleted_message))
            viewModel.onDeleteMessageShown()
        }
    }

    override fun onErrorAction() {
        viewModel.loadWishlists()
    }
}
