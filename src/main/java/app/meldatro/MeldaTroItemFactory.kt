/*
 * Picks the facet item that wraps a MeldaTro: PricingFacetItem when the repository's price-filter
 * check passes for that MeldaTro, otherwise SimpleFacetItem. The check runs again on every call.
 */
package app.meldatro

import app.facet.items.MeldaTroItem
import app.facet.items.PricingFacetItem
import app.facet.items.SimpleFacetItem
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.featureFlags.isPriceFilterEnabled

class MeldaTroItemFactory(private val featureFlagsRepository: FeatureFlagRepository) {
    fun createMeldaTroItem(meldaTro: MeldaTro): MeldaTroItem {
        return when {
            featureFlagsRepository.isPriceFilterEnabled(meldaTro) -> PricingFacetItem(meldaTro)
            else -> SimpleFacetItem(meldaTro)
        }
    }
}
