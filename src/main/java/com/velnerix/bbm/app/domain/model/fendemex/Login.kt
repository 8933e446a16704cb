/*
 * Holds only the operator id, a required non-null string with no default.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class Login constructor(
    val operatorId: String,
)
