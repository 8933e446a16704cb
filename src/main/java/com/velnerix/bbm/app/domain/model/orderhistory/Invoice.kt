/*
 * Describes an invoice by id, type and link, all required non-null strings.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

data class Invoice (
    val id : String,
    val type : String,
    val link : String
)
