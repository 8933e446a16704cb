package com.velnerix.bbm.app.repository.fendemex;

import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup;

import kotlin.coroutines.Continuation;

import rx.Observable;

public interface FendeMexSource {
    /**
     * enableFendeMex and fetchConfig are suspending calls, while the rest return Observable. updateItem
     * takes both the old and the new quantity.
     */
    Object enableFendeMex(boolean enabled, Continuation continuation);

    Observable addItem(String barcode, int quantity);

    Observable getBasket();

    Observable clearBasket();

    Observable getCheckout();

    Observable getPayment();

    Observable getStatus();

    Observable getHistory();

    Observable getItem(String itemId);

    Observable updateItem(String itemId, int oldQuantity, int newQuantity);

    Observable removeItem(String itemId);

    Observable lookupItem(ItemLookup itemLookup);

    Observable getProduct(String productId);

    Object fetchConfig(Continuation continuation);

    Observable getSummary();
}
