/*
 * Holds the string constant for the not-for-sale product status.
 */
package com.velnerix.bbm.app.domain.model

object ProductStatus {

    const val NOT_FOR_SALE = "NotForSale"

}
