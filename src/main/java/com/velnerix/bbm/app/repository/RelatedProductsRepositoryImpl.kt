/*
 * Fetches the EANs of products related to a given product and event. It calls the related-products
 * API with the account's order id, the device instance id, the analytics session value and the
 * stored customer's id. The response is then turned into a list of EAN strings by the mapper.
 */
package com.velnerix.bbm.app.repository

import com.google.android.gms.iid.InstanceID
import com.velnerix.bbm.app.analytics.SessionId
import com.velnerix.bbm.app.net.api.RelatedProductsApi
import com.velnerix.bbm.app.net.model.relatedproducts.RelatedProductEanMapper
import app.config2.AccountSettings
import rx.Observable

class RelatedProductsRepositoryImpl(private val api: RelatedProductsApi,
                                    private val analyticsUserDataRepository: CustomerLocalSource,
                                    private val instanceIdProvider: InstanceID,
                                    private val analyticsSessionProvider: SessionId,
                                    private val relatedProductEanMapper: RelatedProductEanMapper,
                                    private val config: AccountSettings) : ContentFetcher {

    override fun fetchContent(productId: String, event: String): Observable<List<String>> {
        // If no customer is stored, the safe call makes the customer id null, and the API receives
        // null for it.
        return api.getRelatedProducts(
                config.orderId,
                instanceIdProvider.id,
                analyticsSessionProvider.value,
                analyticsUserDataRepository.customer?.id,
                event,
                productId)
                .map(relatedProductEanMapper::map)
    }
}
