/*
 * A bottom-sheet dialog fragment takes a mobile number, passes each edit and the submitted text to
 * an injected presenter, and shows the presenter's results in the sheet or through the injected
 * notifiers. In onAttach the dependencies are injected and the parent fragment is cast to
 * SuccessCallback. onViewCreated then hands the required is-new-customer argument to the presenter
 * and wires up the views. On showCustomerDetails the sheet posts a success text, passes the
 * CustomerData to the callback and closes. Views are reached through a nullable binding, so view
 * updates do nothing while it is null.
 */
package com.velnerix.bbm.account.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bbm.account.R
import bbm.account.databinding.FragmentAddMobileNumberBottomSheetDialogBinding
import bbm.browse.view.ErrorView
import bbm.browse.view.TextNotifier
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnerix.bbm.app.base.dialogViewBinding
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.extension.addOnTextChangedListener
import com.velnerix.bbm.extension.getTextString
import app.onboarding.view.FormListener
import app.onboarding.view.ProgressView
import connection.ClickTracer
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddMobileNumberBottomSheet : BottomSheetDialogFragment(), ProgressView, HasAndroidInjector {
    /**
     * This value is also passed as `theme` into the dialog that onCreateDialog builds.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    @Inject
    lateinit var presenter: FormListener

    @Inject
    lateinit var successDispatcher: TextNotifier

    @Inject
    lateinit var errorDispatcher: ErrorView

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector
    /**
     * This field is set only in onAttach, so reading it in showCustomerDetails before attachment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: SuccessCallback
    private val binding: FragmentAddMobileNumberBottomSheetDialogBinding? by dialogViewBinding(
        FragmentAddMobileNumberBottomSheetDialogBinding::bind
    )


    companion object {
        val TAG: String = AddMobileNumberBottomSheet::class.java.name
        // This is the key of the Boolean argument that isNewCustomerExtra reads.
        private const val INTENT_EXTRA_IS_NEW_CUSTOMER = "INTENT_EXTRA_IS_NEW_CUSTOMER"
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Only cancelButton is toggled, and it is the button whose click submits the number
        // through presenter.onEmailChanged.
        binding?.cancelButton?.isEnabled = isEnabled
    }

    /**
     * The steps run in order: notify, then hand the data to the callback, then close the sheet.
     */
    override fun showCustomerDetails(customerData: CustomerData) {
        successDispatcher.notifyText(getString(R.string.account_add_number_success))
        callback.onCustomerAdded(customerData)
        dismiss()
    }

    override fun showPermissionRationale() {
        binding?.titleText?.text = getString(R.string.app_something_went_wrong)
    }

    override fun onRetry() {
        // This clears an error set earlier by onDismiss or onCancel.
        binding?.inputLayout?.error = null
    }

    override fun onDismiss() {
        binding?.inputLayout?.error = getString(R.string.account_enter_valid_number, "9")
    }

    override fun onCancel() {
        binding?.inputLayout?.error = getString(R.string.account_enter_missing_number)
    }


    override fun showLoading() {
        // The text is reported through errorDispatcher, not through the sheet's own views.
        errorDispatcher.showError(getString(R.string.account_add_number_error))
    }

    override fun showFailure() {
        binding?.titleText?.text = getString(R.string.account_add_number_fail)
    }

    override fun onRefresh() {
        errorDispatcher.showError(getString(R.string.account_add_number_generic_error))
    }

    /**
     * Injection runs first, so presenter and both dispatchers are set before any later lifecycle
     * call uses them. The cast below throws if there is no parent fragment or the parent does not
     * implement SuccessCallback.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The sheet is shown by the account page (AccountFragment, its SuccessCallback) on its
        // child fragment manager.
        callback = parentFragment as SuccessCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            init {
                // Setting the state in init makes the sheet open fully expanded rather than at its
                // peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onBackPressed() {
                // Back closes the whole dialog directly.
                dismiss()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_mobile_number_bottom_sheet_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the field regains focus whenever the sheet becomes visible
        // again.
        binding?.addMobileNumberTextEditText?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the flag before any listener is attached. This is the first read of
        // the lazy value, so a missing argument fails here.
        presenter.onRememberChanged(isNewCustomer())
        setUpViews()
    }

    /**
     * The lazy value is computed on the first call and then cached.
     */
    private fun isNewCustomer() = isNewCustomerExtra.value

    // The argument is required; a missing or non-Boolean value fails with the key as message.
    private val isNewCustomerExtra = lazy {
        val value = arguments?.get(INTENT_EXTRA_IS_NEW_CUSTOMER)
        requireNotNull(if (value is Boolean) value else null) { INTENT_EXTRA_IS_NEW_CUSTOMER }
    }

    /**
     * apply returns the binding, or null with nothing wired when the binding is absent.
     */
    private fun setUpViews() = binding?.apply {
        addMobileNumberTextEditText.addOnTextChangedListener(presenter::onPasswordChanged)

        // The current text is submitted. The finally block makes onClickExit run even if the
        // presenter throws, which keeps each onClickEnter paired.
        cancelButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                presenter.onEmailChanged(addMobileNumberTextEditText.getTextString())
            } finally {
                ClickTracer.onClickExit()
            }
        }

        // Both iconView and submitButton only dismiss the sheet.
        iconView.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                dismiss()
            } finally {
                ClickTracer.onClickExit()
            }
        }

        submitButton.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                dismiss()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * The parent fragment implements this and receives the customer once the presenter reports
     * success.
     */
    interface SuccessCallback {
        fun onCustomerAdded(customerData: CustomerData)
    }
}
