package com.velnerix.bbm.app.repository.fendemex;

import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup;

import kotlin.coroutines.Continuation;

import rx.e_2;

public interface FendeMexSource {
    /**
     * enableFendeMex and fetchConfig are suspending calls, while the rest return e_2. updateItem
     * takes both the old and the new quantity.
     */
    Object enableFendeMex(boolean enabled, Continuation continuation);

    e_2 addItem(String barcode, int quantity);

    e_2 getBasket();

    e_2 clearBasket();

    e_2 getCheckout();

    e_2 getPayment();

    e_2 getStatus();

    e_2 getHistory();

    e_2 getItem(String itemId);

    e_2 updateItem(String itemId, int oldQuantity, int newQuantity);

    e_2 removeItem(String itemId);

    e_2 lookupItem(ItemLookup itemLookup);

    e_2 getProduct(String productId);

    Object fetchConfig(Continuation continuation);

    e_2 getSummary();
}
