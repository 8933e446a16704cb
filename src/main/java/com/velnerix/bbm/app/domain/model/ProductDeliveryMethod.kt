/*
 * Describes one product fulfilment option: its type, its availability, optional messages or
 * language keys, lead time, location flag and quantity. @JvmOverloads lets Java callers omit
 * trailing defaulted arguments.
 */
package com.velnerix.bbm.app.domain.model

import android.os.Parcelable
import com.velnerix.bbm.app.net.model.product.Availability
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDeliveryMethod @JvmOverloads constructor(
    val fulfilmentMethodType: FulfilmentMethod,
    val availability: Availability,
    val shortMessage: String?,
    val shortMessageLanguageKey: String? = null,
    val longMessageLanguageKey: String? = null,
    val longMessage: String? = null,
    val leadTime: Int? = null,
    val locationSpecific: Boolean? = null,
    val quantity: Int? = null
) : Parcelable {

    companion object
}
