/*
 * A bottom-sheet dialog that asks for a postcode and passes the confirmed value to a callback. Its
 * labels come from a parcelled model in the arguments. The starting text comes from the view
 * model's state, or from the postcode argument when the state has none. Each edit goes to the view
 * model, and its uiState stream sets whether the confirm button is enabled and what error text
 * shows. onCreateView assigns the binding before any setup step, because every step reads it.
 */
package com.velnerix.bbm.app.view.dialog.postcode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import binding.ProductItemBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.base.ViewStateSelector
import com.velnerix.bbm.app.base.ext.repeatOn
import com.velnerix.bbm.app.view.basketfulfilment.BaseBottomSheetDialogFragment
import javax.inject.Inject

/**
 * The callback goes in the constructor, not in arguments, so build this with newInstance. The
 * no-argument form, which the system uses to recreate the fragment, has a no-op callback.
 */
class PostcodeDialogFragment(
    private val onValidPostcode: (String) -> Unit = {},
) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: ProductItemBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Yields null when arguments are absent or the stored value is not a String.
    private val postcodeParam: String? by lazy {
        arguments?.get(POSTCODE_PARAM_KEY) as? String
    }

    private val modelParam: ValidatePostcodeDialogModel by lazy {
        // Throws with the key as its message when the model is missing, as happens when the
        // fragment is built without newInstance.
        requireNotNull(arguments?.get(MODEL_PARAM_KEY) as? ValidatePostcodeDialogModel) { MODEL_PARAM_KEY }
    }

    // Created lazily on first access, so viewModelFactory must already be injected by then.
    private val viewModel: PostcodeDialogViewModel by viewModels { viewModelFactory }

    private fun onDismissClick(view: View) = dismissWithCallback()

    private fun onConfirmClick(view: View) = submitPostcode()

    private fun collectState() {
        repeatOn {
            viewModel.uiState.collect { state ->
                binding.addButton.isEnabled = state.postcodeValidation is ViewStateSelector.ThirdState && state.isGeoCodeValid
                // The error shows only for FirstState with a valid geocode; every other state sets
                // an empty error.
                binding.inputLayout.error =
                    if (state.postcodeValidation is ViewStateSelector.FirstState && state.isGeoCodeValid) {
                        getString(R.string.postcode_invalid_error)
                    } else {
                        ""
                    }
            }
        }
    }

    private fun bindClickListeners() {
        binding.iconImage.setOnClickListener(::onDismissClick)
        binding.addButton.setOnClickListener(::onConfirmClick)
    }

    private fun submitPostcode() {
        // A null postcode in state reaches the callback as an empty string.
        val postcode = viewModel.uiState.value.postcode ?: ""
        onValidPostcode(postcode)
        dismissWithCallback()
    }

    private fun setupPostcodeField() {
        binding.inputLayout.editText?.let { editText ->
            val stateValue = viewModel.uiState.value.postcode
            // The state value, kept by the view model, takes priority over the argument passed to
            // newInstance.
            val postcode = stateValue ?: postcodeParam
            viewModel.getPattern()

            editText.addTextChangedListener(object : TextWatcher {
                // Fires for every change, including the setText below, and forwards the whole
                // current text.
                override fun afterTextChanged(p0: Editable?) =
                    viewModel.onPostcodeChanged(p0.toString())

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) = Unit

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) = Unit
            })
            // Set after the watcher is attached, so the starting postcode is validated too; a null
            // postcode leaves the field empty.
            editText.setText(postcode)
        }
    }

    private fun setupLabels() {
        binding.nameText.text = getString(modelParam.header)
        binding.priceText.text = getString(modelParam.message)
        binding.addButton.text = getString(modelParam.button)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ProductItemBinding.inflate(inflater).also { binding = it }.root.also {
        setupLabels()
        bindClickListeners()
        setupPostcodeField()
        collectState()
        binding.inputLayout.requestFocus()
    }

    companion object {
        private const val MODEL_PARAM_KEY = "MODEL_PARAM_KEY"
        private const val POSTCODE_PARAM_KEY = "POSTCODE_PARAM_KEY"

        /**
         * The model and postcode go into arguments and survive recreation; the listener is held
         * only by this instance.
         */
        fun newInstance(
            model: ValidatePostcodeDialogModel,
            postcode: String?,
            onValidPostcodeListener: (String) -> Unit,
        ) = PostcodeDialogFragment(onValidPostcode = onValidPostcodeListener).apply {
            arguments = Bundle().apply {
                putParcelable(MODEL_PARAM_KEY, model)
                putString(POSTCODE_PARAM_KEY, postcode)
            }
        }
    }
}
