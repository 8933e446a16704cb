package app.di.module2

import com.zennonix.addToBasket.ui.AddToBasketSuccessfulViewModel

/** Makes the "added to basket" sheet's view model (FragmentModule hands it to the sheet's factory). */
fun interface AssistedViewModelFactory {
    fun create(): AddToBasketSuccessfulViewModel
}
