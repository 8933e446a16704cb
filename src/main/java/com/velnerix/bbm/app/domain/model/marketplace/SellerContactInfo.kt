/*
 * Holds a seller's postal address and website; every field may be null.
 */
package com.velnerix.bbm.app.domain.model.marketplace

data class SellerContactInfo (
    val street1: String?,
    val street2: String?,
    val city : String?,
    val state: String?,
    val country: String?,
    val postCode: String?,
    val webSite: String?
)
