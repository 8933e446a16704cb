/*
 * Pairs optional store metadata with the fulfilment options found.
 */
package com.velnerix.bbm.app.domain.model.fulfilment

import com.velnerix.bbm.app.domain.model.fulfilment.store.StoreMeta

data class FulfilmentResult(
    val storeMeta: StoreMeta?,
    val options: List<FulfilmentOptions>
) {

    /**
     * Null when options is empty.
     */
    val firstFulfilmentOptions: FulfilmentOptions?
        get() = options.getOrNull(0)

}
