/*
 * Hands a ViewModelProvider.Factory to a BasketFulfilmentFragment by writing its viewModelFactory
 * field directly, so any value, null included, is stored as given.
 */
package com.velnerix.bbm.basketfulfilment.basket;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class BasketFulfilmentInjector implements MembersInjector<BasketFulfilmentFragment> {
    public static void injectViewModelFactory(BasketFulfilmentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
