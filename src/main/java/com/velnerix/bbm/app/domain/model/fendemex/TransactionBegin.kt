/*
 * Outcome of beginning a transaction: id, workstation number and error code, each defaulting to
 * null.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class TransactionBegin(
    val transactionId: String? = null,
    val workstationNumber: String? = null,
    val errorCode: String? = null,
)
