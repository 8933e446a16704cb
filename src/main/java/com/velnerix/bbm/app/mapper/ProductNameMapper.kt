package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.ValsparColorData
import com.velnerix.bbm.app.domain.model.ValsparProductAttributes
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.net.model.product.Attributes
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository

class ProductNameMapper(
    private val featureFlagsRepository: FeatureFlagRepository,
    private val mixedPaintMapper: MixedPaintMapper
) {

    /**
     * Read from the repository on every access.
     */
    private val isMicroserviceEnabled: Boolean
        get() = featureFlagsRepository.isEnabled(FeatureFlag.ValsparMicroservice)

    fun buildDisplayName(attributes: Attributes, valsparAttributes: ValsparProductAttributes?): String? =
        attributes.run {
            (name.takeIf { it.isNotEmpty() } ?: shortName?.takeIf { it.isNotEmpty() }).let { title ->
                if (title == null) return title

                // With the Valspar microservice enabled the colour data comes from the mixed paint
                val mixedPaint: ValsparColorData? = if (isMicroserviceEnabled)
                    // Here mixedPaint means the attributes property. The local variable being
                    // declared is not yet in scope.
                    mixedPaint?.run {
                        mixedPaintMapper.toMixedPaint(this)
                    } else valsparAttributes

                // The colour is appended only when the product is not a base
                // product. For example, "Emulsion" with "Ocean" and "X1" gives "Emulsion Ocean
                // X1".
                if (mixedPaint != null && !mixedPaint.isBaseProduct) {
                    "$title ${mixedPaint.colorName} ${mixedPaint.colorCode}"
                } else title
            }
        }

}
