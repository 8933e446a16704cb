/*
 * Shows the basket's delivery options as a list that is rebuilt from the view model's state flow.
 * onViewCreated attaches the adapter, then starts collecting state. Each emission does four
 * things: it toggles the loader, may open the postcode sheet, turns errors into navigation, and
 * rebuilds the list items from the fulfilment preferences. The dismiss callback and the error
 * action both ask the view model to reload.
 */
package com.velnerix.bbm.basketfulfilment.basket

import app.ui.adapter.DelegateAdapterBuilder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.ext.repeatOn
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.app.domain.model.basketfulfilment.FulfilmentPreferences
import com.velnerix.bbm.app.view.dialog.postcode.PostcodeDialogFragment
import com.velnerix.bbm.basket.fulfilment.R
import com.velnerix.bbm.basket.fulfilment.databinding.FragmentBasketFulfilmentBinding
import com.velnerix.bbm.basketfulfilment.basket.model.DeliveryOptionsItem
import addresses.MyAddressesErrorState
import factory.DeliveryOptionsFactory
import app.itemspacing.SpacingItemDecoration
import javax.inject.Inject
import resources.DimenResIds
import resources.LayoutResIds
import viewholder.DeliveryOptionsViewHolder

internal class BasketFulfilmentFragment :
    ToolbarPage(
        layoutResId = LayoutResIds.fragmentBasketFulfilment,
        toolbarTitleRes = R.string.basket_fulfilment_title,
        theme = ToolbarMode.TOP_LEVEL_TITLE,
    ) {

    /**
     * The factoryProducer below is lazy, so this field is read only on first access of viewModel,
     * which must come after injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<BasketViewModel>(
        factoryProducer = { viewModelFactory },
    )
    val binding by viewBinding(FragmentBasketFulfilmentBinding::bind)
    /**
     * The adapter is built when the fragment is constructed and survives view recreation; each
     * registered item class maps to the view holder that renders it.
     */
    private val adapter = DelegateAdapterBuilder().apply {
        register(DeliveryOptionsItem::class) { DeliveryOptionsViewHolder.create(it) }
    }.build()

    /**
     * Reloads the fulfilment data after a dismissal, so the list reflects any changes made there.
     */
    override fun onDismiss2() {
        super.onDismiss2()
        viewModel.loadBasketFulfilment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before collection starts, so the first emitted list has an
        // attached adapter.
        setupRecycler()
        observeState()
    }

    override fun onErrorAction() {
        super.onErrorAction()
        viewModel.loadBasketFulfilment()
        // The content is shown again right after the reload is requested, without waiting for its
        // result.
        showContent2()
    }

    private fun observeState() {
        repeatOn {
            // Every emission is handled fully and in order: loader, dialog, error, then list.
            viewModel.state.collect { state ->
                if (state.isLoading) containerBinding.baseLoaderView.visibility = View.VISIBLE else hideLoading()
                // Every emission that carries this flag as true opens the sheet again, until the
                // view model changes it.
                if (state.shouldDisplayPostcodeDialog) {
                    val postcode = state.fulfilmentPreferences
                        ?.deliveryPostcode
                        .orEmpty()
                    showPostcodeDialog(postcode)
                }
                handleStateError(state.error)
                submitPreferences(state.fulfilmentPreferences)
            }
        }
    }

    private fun submitPreferences(fulfilmentPreferences: FulfilmentPreferences?) {
        // Null preferences leave the previously submitted list on screen.
        if (fulfilmentPreferences == null) return

        val items = DeliveryOptionsFactory.create(
            preferences = fulfilmentPreferences,
            onDeliveryPostcodeClick = viewModel::onPreferredStoreClick,
            onPreferredStoreAddressClick = { viewModel.onDismiss() }
        )
        adapter.submitList(items)
    }

    private fun setupRecycler() {
        // If the binding is null, no adapter or decoration is attached and nothing signals it.
        binding?.recyclerView?.apply {
            adapter = this@BasketFulfilmentFragment.adapter
            // No item animator, so resubmitted lists swap without change animations.
            itemAnimator = null
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    DimenResIds.itemSpacing,
                    SpacingItemDecoration.Orientation.VERTICAL,
                ),
            )
        }
    }

    private fun handleStateError(stateError: MyAddressesErrorState?) {
        // A null error, or any other error state, causes no navigation.
        when (stateError) {
            MyAddressesErrorState.NetworkErrorState -> navigateHome()
            MyAddressesErrorState.GenericErrorState -> navigateBack()
            else -> Unit
        }
    }

    private fun showPostcodeDialog(postcode: String) {
        // The save action is a reference to the view model, so a postcode saved in the dialog goes
        // straight to it.
        val savePostcodeAction = viewModel::savePostcode
        val dialogFragment = PostcodeDialogFragment.newInstance(
            viewModel.createPostcodeDialog(),
            postcode,
            savePostcodeAction,
        )
        binding?.bottomSheet?.show(dialogFragment, childFragmentManager)
        // This runs straight after show() returns, not when the user closes the sheet.
        viewModel.onPostcodeDialogDismissed()
    }
}
