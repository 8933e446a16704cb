/*
 * A dialog that reads a postcode, sends every edit to PostCodeAvailabilityViewModel and asks it to
 * save when the button is pressed. While the view is started it collects two flows: uiStateFlow
 * enables the button and shows or hides the error text, and storeIdFlow hands each store id to the
 * callback given to show, then closes the dialog. The callback lives only in this instance, so a
 * recreated dialog still closes on a store id but tells no one.
 */
package com.zennonix.checkAvailability

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bbm.checkAvailability.R
import com.velnerix.bbm.app.base.ViewStateSelector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The product page's "check availability" dialog: the customer types a postcode, the nearest store
 * to it becomes their store (PostCodeAvailabilityViewModel), the page is told its id and the
 * dialog closes. A postcode that finds no store, or a failed lookup, shows its message.
 */
class CheckAvailabilityDialog : DialogFragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; viewModel must not be read before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Told the chosen store's id; not kept when the dialog is recreated. */
    private var onStoreSelected: ((String) -> Unit)? = null

    /**
     * Lazy, so it is first built from a text, click or collector handler, after injection; it is
     * scoped to this dialog.
     */
    private val viewModel: PostCodeAvailabilityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PostCodeAvailabilityViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the factory is in place before any later
        // lifecycle code can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_check_availability, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val postcode = ViewCompat.requireViewById<EditText>(view, R.id.check_availability_postcode)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.check_availability_error)
        val check = ViewCompat.requireViewById<Button>(view, R.id.check_availability_button)

        postcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Each edit, clearing included, sends the whole text; a null Editable becomes an empty
            // string.
            override fun afterTextChanged(s: Editable?) = viewModel.onPostcodeChanged(s?.toString().orEmpty())
        })
        // The button only asks for the save; its outcome arrives through the flows collected
        // below.
        check.setOnClickListener { viewModel.savePostcode() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiStateFlow.collect { state ->
                        // Only a postcode that passes the postcode rule can be checked.
                        check.isEnabled = state.postcodeValidation == ViewStateSelector.ThirdState.INSTANCE4
                        // A null message hides the error; text is set only when a message is
                        // present, so a hidden error keeps its last text.
                        error.visibility = if (state.errorMessage != null) View.VISIBLE else View.GONE
                        state.errorMessage?.let(error::setText)
                    }
                }
                launch {
                    // After a recreate onStoreSelected is null, so the id is dropped while the
                    // dialog still closes.
                    viewModel.storeIdFlow.collect { storeId ->
                        onStoreSelected?.invoke(storeId)
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CheckAvailabilityDialog"

        /**
         * The only place the callback is set; TAG names the dialog in the fragment manager.
         */
        fun show(fragmentManager: FragmentManager, onStoreSelected: (String) -> Unit) {
            CheckAvailabilityDialog().apply { this.onStoreSelected = onStoreSelected }.show(fragmentManager, TAG)
        }
    }
}
