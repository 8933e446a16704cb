/*
 * Holds the FBT state as a StateFlow. setState overwrites all three fields with the given state.
 * setModel swaps only the products and keeps the checkbox flags, so after a reload both flags stay
 * as the user left them.
 */
package com.velnerix.bbm.app.view.fbt

import androidx.lifecycle.ViewModel
import app.model.FbtProductsUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FbtViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(FbtUiState())
    val state: StateFlow<FbtUiState> = mutableState.asStateFlow()

    fun setState(state: FbtUiState) {
        mutableState.update { oldState ->
            oldState.copy(
                isPrimaryProductChecked = state.isPrimaryProductChecked,
                isSecondaryProductChecked = state.isSecondaryProductChecked,
                model = state.model
            )
        }
    }

    fun setModel(model: FbtProductsUIModel) {
        mutableState.update {
            it.copy(model = model)
        }
    }
}
