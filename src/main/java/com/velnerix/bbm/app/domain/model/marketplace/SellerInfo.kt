/*
 * Pairs a seller's required id with optional name, tax number, contact details and attributes.
 */
package com.velnerix.bbm.app.domain.model.marketplace

data class SellerInfo (
    val id: String,
    val sellerName:String?,
    val taxNumber: String?,
    val contactInfo: SellerContactInfo?,
    val sellerAttributes: SellerAttributes?
)
