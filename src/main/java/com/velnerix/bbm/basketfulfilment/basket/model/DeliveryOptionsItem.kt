/*
 * A list item for delivery options, holding an optional postcode, an optional preferred store
 * address and two click callbacks. The identity check and the content check use the same postcode
 * and store address comparison. So a changed postcode makes a different item, not changed content.
 */
package com.velnerix.bbm.basketfulfilment.basket.model

import app.ui.adapter.DelegateItem

internal data class DeliveryOptionsItem(
    val postCode: String? = null,
    val preferredStoreAddress: String? = null,
    val onClickPostCode: () -> Unit = { },
    val onClickPreferredStore: () -> Unit = { },
) : DelegateItem() {
    override fun isItemTheSame(other: Any?): Boolean {
        return other.hasSameFields()
    }

    override fun isContentTheSame(other: Any?): Boolean {
        return other.hasSameFields()
    }

    // Click handlers are ignored when comparing items
    private fun Any?.hasSameFields(): Boolean {
        return this is DeliveryOptionsItem &&
            this@DeliveryOptionsItem.postCode == this.postCode &&
            this@DeliveryOptionsItem.preferredStoreAddress == this.preferredStoreAddress
    }
}
