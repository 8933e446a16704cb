package com.zennonix.addToBasket.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.ViewStateSelector
import com.velnerix.bbm.app.base.ext.repeatOn
import com.velnerix.bbm.app.domain.model.basket.AddToBasketSuccessfulModel
import com.velnerix.bbm.app.view.basketfulfilment.BaseBottomSheetDialogFragment
import com.velnerix.bbm.extension.setVisibleIf
import com.zennonix.addToBasket.ui.adapter.AddToBasketAdapter
import javax.inject.Inject

/**
 * The sheet shown once products went into the basket (DialogEvent.AddToBasketSuccessful): the
 * product added and how many, the postcode block when the add asked for one, and the products
 * recommended with it. "View basket" opens the basket; a recommended product opens its page; the
 * dismiss callback (the product page refreshes its fulfilment) runs whenever the sheet closes.
 */
class AddToBasketFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var navigationHandler: FragmentNavigationHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: AddToBasketAdapter

    private val viewModel: AddToBasketSuccessfulViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AddToBasketSuccessfulViewModel::class.java]
    }

    private val model: AddToBasketSuccessfulModel by lazy {
        requireNotNull(arguments?.getParcelable<AddToBasketSuccessfulModel>(MODEL_KEY)) { MODEL_KEY }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_to_basket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.add_to_basket_product_name).text = model.primaryProduct?.name
        ViewCompat.requireViewById<TextView>(view, R.id.add_to_basket_quantity).text = model.productQuantity.toString()
        ViewCompat.requireViewById<View>(view, R.id.add_to_basket_close).setOnClickListener { dismissWithCallback() }
        ViewCompat.requireViewById<Button>(view, R.id.add_to_basket_view_basket).setOnClickListener {
            navigationHandler.navigate(Destination.Basket2)
            dismissWithCallback()
        }

        adapter.onProductClicked = { product ->
            navigationHandler.navigate(Destination.ProductDetailsPage(product = product))
            dismissWithCallback()
        }
        adapter.setProducts(model.recommendationProducts)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.add_to_basket_recommendations).adapter = adapter

        setupPostcodeBlock(view)
    }

    private fun setupPostcodeBlock(view: View) {
        val block = ViewCompat.requireViewById<View>(view, R.id.add_to_basket_postcode_block)
        block.setVisibleIf(viewModel.isPostcodeBlockShown(model))
        val postcode = ViewCompat.requireViewById<EditText>(view, R.id.add_to_basket_postcode)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.add_to_basket_postcode_error)
        postcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.onPostcodeChanged(s?.toString().orEmpty())
        })
        // "Done" on the keyboard saves a postcode that passes; the block then closes.
        postcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.savePostcode()) {
                block.setVisibleIf(false)
                true
            } else false
        }
        repeatOn {
            viewModel.uiState.collect { state ->
                // As in the postcode dialog: the error shows for a postcode long enough to place
                // that does not match the pattern.
                error.setVisibleIf(state.postcodeValidation is ViewStateSelector.FirstState && state.isGeoCodeValid)
            }
        }
    }

    companion object {
        private const val MODEL_KEY = "MODEL_KEY"

        fun newInstance(model: AddToBasketSuccessfulModel) = AddToBasketFragment().apply {
            arguments = Bundle().apply { putParcelable(MODEL_KEY, model) }
        }
    }
}
