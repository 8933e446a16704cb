/*
 * Groups a list of return item ids under a single mode of return shared by all of them.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

data class ReturnShippingGroup(
    val modeOfReturn: ReturnMode,
    val returnItemIds: List<String>,
)
