/*
 * Outcome of voiding a transaction; by default it is unsuccessful with no error code.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class TransactionVoidResult(
    val isSuccess: Boolean = false,
    val errorCode: String? = null,
)
