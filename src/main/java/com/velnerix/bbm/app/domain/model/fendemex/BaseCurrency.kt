/*
 * Carries a currency string or an error description; both are nullable and default to null.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class BaseCurrency constructor(
    val currency: String? = null,
    val errorDescription: String? = null,
)
