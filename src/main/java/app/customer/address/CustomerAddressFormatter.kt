package app.customer.address

import com.velnerix.bbm.app.net.model.customer.CustomerAddress
import com.velnerix.bbm.app.utils.HtmlUtils
import com.velnerix.bbm.app.utils.StringFormatter

/**
 * The argument order fixes the output order, from house number through to country.
 */
fun CustomerAddress.formatFullAddress(): String {
    return StringFormatter.joinWithSeparator(listOfNotNull(
        houseNumber,
        houseName,
        addressLine1,
        addressLine2,
        city,
        county,
        postCode,
        country
    ).toTypedArray())
}

/**
 * Here the street line comes before the house number, unlike formatFullAddress.
 */
fun CustomerAddress.formatShortAddress(): String {
    return StringFormatter.joinWithSeparator(listOfNotNull(
        addressLine1,
        formatHouseNumberWithApartment(),
        postCode,
        city,
        country
    ).toTypedArray())
}

/**
 * With an apartment, house number and apartment are divided by "/". If appending the apartment
 * returns null, the house number is appended again with ",".
 */
fun CustomerAddress.formatHouseNumberWithApartment(): String = StringBuilder().apply {
    if (apartmentNumber == null) {
        with(HtmlUtils) { appendWithDivider(houseNumber, ",") }
    } else {
        with(HtmlUtils) { appendWithDivider(houseNumber, "/") }
        val formattedApartmentNumber = with(HtmlUtils) { appendWithDivider(apartmentNumber, ",") }
        if (formattedApartmentNumber == null) {
            with(HtmlUtils) { appendWithDivider(houseNumber, ",") }
        }
    }
}.toString()
