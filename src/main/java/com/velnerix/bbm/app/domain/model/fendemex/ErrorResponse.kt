/*
 * Pairs an error message with an error code, both required non-null strings.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class ErrorResponse constructor(
    val errorMessage: String,

    val errorCode: String
)
