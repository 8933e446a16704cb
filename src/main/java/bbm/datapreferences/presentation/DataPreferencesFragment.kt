/*
 * Shows a switch for sharing performance data and a button that saves the switch's position and
 * leaves the screen. The fragment collects the view model's uiState to set the switch. On a click,
 * it passes the switch value to updateUserAgreement and then navigates back. viewModelFactory and
 * navigationHandler are lateinit, so they must be assigned before the view model is first used or
 * the button is clicked.
 */
package bbm.datapreferences.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import bbm.personaldetails.databinding.FragmentDataPreferencesBinding
import bbm.personaldetails.R
import com.velnerix.bbm.app.base.ToolbarPage
import com.velnerix.bbm.app.base.ext.repeatOn
import com.velnerix.bbm.app.base.viewBinding

class DataPreferencesFragment :
    ToolbarPage(R.layout.fragment_data_preferences, R.string.data_preferences_title) {
    private val binding by viewBinding(FragmentDataPreferencesBinding::bind)
    private val viewModel: DataPreferencesViewModel by viewModels { viewModelFactory }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var navigationHandler: FragmentNavigationHandler

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUserAgreement()
        setUpClickListener()
    }

    private fun setUpClickListener() {
        // If the binding is null, the method returns early and no click listener is ever attached.
        val binding = binding ?: return
        binding.actionButton.setOnClickListener {
            viewModel.updateUserAgreement(binding.toggleSwitch.isChecked)
            // Navigation back happens on every click, even when updateUserAgreement returns early
            // because the choice matches the stored preference.
            navigationHandler.navigate(Destination.Back())
        }
    }

    private fun observeUserAgreement() {
        repeatOn(Lifecycle.State.CREATED) {
            viewModel.uiState.collect {
                // The safe calls drop an emitted state when the binding is null, so the switch
                // keeps its current position.
                binding?.toggleSwitch?.isChecked = it.isPerformanceDataOn
            }
        }
    }
}
