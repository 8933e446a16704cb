/*
 * Result of a barcode check: validated EAN, its type and error code, all defaulting to null.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class ValidatedBarcode(
    val validatedEan: String? = null,
    val eanType: String? = null,
    val errorCode: String? = null,
)
