/*
 * Holds the optional inputs of one product search: text, sort, page, category, facet filters, EAN,
 * deep link, store and SEO ids.
 */
package com.velnerix.bbm.app.repository.channel

import com.velnerix.bbm.app.net.helper.ProxyRetrofitQueryMap
import java.net.URI

data class SearchProductsQueryParams(
    val query: String?,
    val sort: String?,
    val pageNumber: Int?,
    val categoryId: String?,
    val filterFacetMap: ProxyRetrofitQueryMap?,
    val ean: String?,
    val deepLink: URI?,
    val storeId: String?,
    val seoId: String?,
    val compositeSeoId: String?
)
