/*
 * Pairs a terms code with its value; neither may be null.
 */
package com.velnerix.bbm.app.domain.model.marketplace

data class TermsAndConditions (
    val code : String,
    val value : String
)
