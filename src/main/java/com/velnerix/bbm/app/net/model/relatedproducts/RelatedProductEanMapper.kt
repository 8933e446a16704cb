/*
 * Returns the first scheme's item IDs, skipping null IDs; any missing level yields an empty list.
 */
package com.velnerix.bbm.app.net.model.relatedproducts

class RelatedProductEanMapper {
    fun map(relatedProductsResult: RelatedProductsResult): List<String> =
        relatedProductsResult.resonance?.schemes?.firstOrNull()?.items?.mapNotNull { it.id }
            ?: emptyList()
}
