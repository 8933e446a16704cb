/*
 * Works out display attributes for a paint product. Only "Mixed Paint" products get attributes.
 * Attributes from the mixed paint come first, then the source's parent attributes, and otherwise
 * the source is parsed.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.MixedPaint
import com.velnerix.bbm.app.domain.model.ValsparAttributesSource
import com.velnerix.bbm.app.domain.model.ValsparProductAttributes

class ValsparAttributesMapper(private val valsparProductAttributesParser: ValsparProductAttributesMapper) {
    fun toValsparAttributes(
        productType: String?,
        valsparSource: ValsparAttributesSource?,
        mixedPaint: MixedPaint?
    ): ValsparProductAttributes? {
        // The match is exact and case-sensitive, so any other product type, or null, returns null.
        return when (productType) {
            "Mixed Paint" -> {
                // A non-null mixedPaint wins. When it is null the source is resolved instead, and
                // when both are null the result is null.
                mixedPaint?.run {
                    ValsparProductAttributes(
                        colorCode = colorCode,
                        colorName = colorName,
                        hexCode = hexCode
                    )
                } ?: valsparSource?.let(::resolveAttributes)
            }

            else -> null
        }
    }

    private fun attributesFromSource(
        parser: ValsparProductAttributesMapper,
        attributesSource: ValsparAttributesSource
    ): ValsparProductAttributes = when {
        // A deep link URI is used before a specification. When neither is set, default attributes
        // are returned.
        attributesSource.deepLinkUri != null -> parser.fromValsparUri(
            attributesSource.deepLinkUri
        )

        attributesSource.specification != null -> parser.parseSpecification(
            attributesSource.specification.value
        )

        else -> ValsparProductAttributes()
    }

    /**
     * Parent attributes, when present, skip parsing altogether.
     */
    private fun resolveAttributes(
        source: ValsparAttributesSource
    ) = source.parentAttributes ?: attributesFromSource(valsparProductAttributesParser, source)
}
