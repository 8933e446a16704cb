/*
 * Shows a contact preferences screen with a header row and a footer row, each sending clicks to
 * the view model. The footer is set up once when the view is created. The header's visibility
 * follows the view model's state flow, which is collected while the lifecycle is at least STARTED.
 * Each resume notifies the view model. The binding is nullable, so every view access is skipped
 * when it is null.
 */
package com.zennonix.contactpreferences.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import bbm.contactpreferences.R
import bbm.contactpreferences.databinding.FragmentContactPreferencesBinding
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.ext.repeatOn
import com.velnerix.bbm.app.base.viewBinding
import com.velnerix.bbm.extension.setVisibleIf
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.resources.ids.LayoutIds
import app.contacts.di.ViewModelFactory

class ContactPreferencesFragment :
    ToolbarPage(LayoutIds.CONTACT_PREFERENCES_LAYOUT, R.string.contact_preferences_title) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lazy delegate reads viewModelFactory on first access, so injection must finish before
     * anything touches viewModel.
     */
    private val viewModel: ContactPreferencesViewModel by viewModels { viewModelFactory }

    private val binding: FragmentContactPreferencesBinding? by viewBinding(FragmentContactPreferencesBinding::bind)

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        startCollectingState()

        binding?.footerSection?.let {
            it.titleText.text = getString(R.string.footer_title)
            it.root.setOnClickListener { view ->
                onSecondaryClick(view)
            }
        }
    }

    private fun startCollectingState() {
        repeatOn(Lifecycle.State.STARTED) {
            // A newer state cancels work for an older one, but handleControl never suspends, so
            // each state is applied in full.
            viewModel.state.collectLatest { state -> handleControl(state) }
        }
    }

    private fun handleControl(state: ContactPreferencesState) {
        when {
            // A false flag hides the header.
            state.showQuaneTix -> updateViews()
            else -> binding?.headerSection?.root?.setVisibleIf(false)
        }
    }

    // Shows the marketing preferences row and wires its click.
    private fun updateViews() {
        binding?.headerSection?.let {
            it.root.setVisibleIf(true)
            // Runs on every true state and replaces the previous listener rather than adding
            // another.
            it.root.setOnClickListener { view -> onPrimaryClick(view) }
            it.titleText.text = getString(R.string.header_title)
        }
    }

    private fun onSecondaryClick(view: View) {
        viewModel.onSecondaryAction()
    }

    private fun onPrimaryClick(view: View) {
        viewModel.onPrimaryAction()
    }
}
