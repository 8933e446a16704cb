/*
 * Basket validation failures: click and collect lacks a store, or the given store lacks
 * availability.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

public enum BasketValidationError {
    STORE_REQUIRED_FOR_CLICK_AND_COLLECT,
    NOT_AVAILABLE_AT_GIVEN_STORE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
