/*
 * Passes a repairability index image URL through only when HtmlUtils.isNotNullOrEmpty accepts it
 * and the RepairabilityIndexScore flag is enabled; otherwise it yields null.
 */
package wishlist.mapping

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.HtmlUtils

class RepairabilityMapper (
        private val flagsRepository: FeatureFlagRepository
) {
    fun filterRepairabilityScore(repairabilityIndexImageUrl: String?): String? {
        return when {
            // This check runs first, so the flag repository is not queried when the URL fails it.
            HtmlUtils.isNotNullOrEmpty(repairabilityIndexImageUrl).not() -> null
            flagsRepository.isEnabled(FeatureFlag.RepairabilityIndexScore).not() -> null
            else -> repairabilityIndexImageUrl
        }
    }
}
