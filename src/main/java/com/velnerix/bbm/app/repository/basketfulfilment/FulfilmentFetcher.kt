package com.velnerix.bbm.app.repository.basketfulfilment

import com.velnerix.bbm.app.domain.model.basketfulfilment.BasketFulfilment

/** The basket's lines with how each is fulfilled (the Java file was the decompiled form of this suspend interface). */
interface FulfilmentFetcher {
    suspend fun fetchFulfilment(): BasketFulfilment
}
