package app.orderhistory

import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository

/**
 * The flag is checked first; when it is off, isMarketingAllowed is never read.
 */
class InvoiceDownloadGate(
    private val featureFlagRepository: FeatureFlagRepository,
    private val appConfig: AccountSettings,
) {
    // Invoice download is available only when the feature flag and the config switch are both on
    fun isDownloadInvoiceAvailable() = featureFlagRepository
        .isEnabled(FeatureFlag.ShowDownloadInvoiceFlag) && appConfig.isMarketingAllowed
}
