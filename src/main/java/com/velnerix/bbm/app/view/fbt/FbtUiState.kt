/*
 * Both products start checked, and model stays null until data is supplied.
 */
package com.velnerix.bbm.app.view.fbt

import app.model.FbtProductsUIModel

data class FbtUiState(
    val isPrimaryProductChecked: Boolean = true,
    val isSecondaryProductChecked: Boolean = true,
    val model: FbtProductsUIModel? = null
)
