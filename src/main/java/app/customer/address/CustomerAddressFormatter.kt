/*
 * Builds display strings for a CustomerAddress by passing its fields to
 * StringFormatter.joinWithSeparator in a fixed order. The short form puts the street line first,
 * then a house-number fragment that appendWithDivider builds on a StringBuilder.
 */
package app.customer.address

import com.velnerix.bbm.app.net.model.customer.CustomerAddress
import com.velnerix.bbm.app.utils.appendWithDivider
import com.velnerix.bbm.app.utils.StringFormatter

fun CustomerAddress.formatFullAddress(): String {
    return StringFormatter.joinWithSeparator(
        houseNumber,
        houseName,
        addressLine1,
        addressLine2,
        city,
        county,
        postCode,
        country
    )
}

fun CustomerAddress.formatShortAddress(): String {
    return StringFormatter.joinWithSeparator(
        addressLine1,
        formatHouseNumberWithApartment(),
        postCode,
        city,
        country
    )
}

fun CustomerAddress.formatHouseNumberWithApartment(): String = StringBuilder().apply {
    if (apartmentNumber == null) {
        appendWithDivider(houseNumber, ",")
    } else {
        // With an apartment, the house number gets "/". If appending the apartment returns null,
        // the house number is appended again with ",".
        appendWithDivider(houseNumber, "/")
        val formattedApartmentNumber = appendWithDivider(apartmentNumber, ",")
        if (formattedApartmentNumber == null) {
            appendWithDivider(houseNumber, ",")
        }
    }
}.toString()
