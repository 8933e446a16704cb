/*
 * Converts a SearchProductsRequest into channel query parameters. With the ValsparMicroservice
 * flag on, query and colour code form a composite SEO id; the free-text query is dropped for
 * composite or category searches, facets are grouped per id, and the store id is added only under
 * LocalPricing.
 */
package com.velnerix.bbm.search.usecase

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.usecase.product.SearchProductsRequest
import com.velnerix.bbm.app.net.helper.ProxyRetrofitQueryMap
import com.velnerix.bbm.app.repository.channel.SearchProductsQueryParams
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.extension.isNotNull
import app.storage.PreferencesManager
import java.net.URI

class SearchProductsRequestMapper(
  private val preferencesManager: PreferencesManager,
  private val featureFlagsRepository: FeatureFlagRepository,
) {

    fun toChannelRequest(request: SearchProductsRequest, uri: URI?): SearchProductsQueryParams {
        var query = request.query

        // The colour code is only used while the Valspar microservice flag is enabled
        val subSite = request.valsparProductAttributes?.colorCode
          ?.takeIf {
              featureFlagsRepository.isEnabled(FeatureFlag.ValsparMicroservice)
          }

        // Query and colour code joined as "query~colorCode"
        val categoryRef = subSite?.let { colorCode -> query?.let { "$it~$colorCode" } }

        // && binds tighter than ||; for example, query "white" with colour "X1" gives a composite
        // id "white~X1" and a null query.
        if (request.isCategory == true && isNotNull(request.categoryId) || categoryRef != null) {
            query = null
        }

        val queryFacetsMap = ProxyRetrofitQueryMap(hashMapOf())
        // Facets sharing an id collect under one key, e.g. two "brand" facets give
        // "filter[facets][brand]" a list of both values.
        request.facetList?.map { Pair("filter[facets][${it.id}]", it.value) }?.forEach {
            val currStringList = queryFacetsMap[it.first] as? ArrayList<String>

            if (currStringList.isNullOrEmpty()) {
                queryFacetsMap[it.first] = arrayListOf(it.second)
            } else {
                it.second?.let { facetId -> currStringList.add(facetId) }
            }
        }

        return SearchProductsQueryParams(
            query = query,
            sort = request.sort?.value,
            pageNumber = request.page,
            categoryId = request.categoryId,
            filterFacetMap = queryFacetsMap,
            ean = request.ean,
            deepLink = uri,
            // Only sent when local pricing is enabled
            storeId = preferencesManager.getFavouriteStoreId().takeIf {
                // Otherwise storeId is null and is left out of the request.
                featureFlagsRepository.isEnabled(FeatureFlag.LocalPricing) && it.isNotEmpty()
            },
            seoId = request.seoId,
            compositeSeoId = categoryRef,
        )
    }
}
