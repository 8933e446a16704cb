/*
 * Chooses what a removal targets: one item identified by EAN and sequence number, or the whole
 * transaction.
 */
package com.velnerix.bbm.app.domain.usecase.fendemex.removefrombasket

sealed interface RemoveStrategy {
    data class RemoveItem(
        val eanStringValue: String?,
        val sequenceNumber: Int?,
    ) : RemoveStrategy

    object VoidTransactionStrategy : RemoveStrategy
}
