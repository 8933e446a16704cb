/*
 * Wraps a single merge status string with no parsing or checks.
 */
package com.velnerix.bbm.app.domain.model.basket

data class MergeStatus(
    val mergeStatus: String
)
