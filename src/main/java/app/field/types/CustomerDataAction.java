/*
 * Enumerates four actions: adding or editing customer data, and adding or editing a shipping
 * address.
 */
package app.field.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CustomerDataAction {
    ADD_CUSTOMER_DATA,
    EDIT_CUSTOMER_DATA,
    ADD_SHIPPING_ADDRESS,
    EDIT_SHIPPING_ADDRESS;

    private static final EnumEntries<CustomerDataAction> entries = EnumEntriesKt.enumEntries(values());
}
