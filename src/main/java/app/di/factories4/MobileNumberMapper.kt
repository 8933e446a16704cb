/*
 * Turns a raw dial code and mobile number into a MobileNumber, or into null, depending on
 * migration status and whether the marketing toggle is shown for the tenant.
 */
package app.di.factories4

import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.user.MobileNumber
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.utils.StoreRegion
import com.velnerix.bbm.app.utils.nullIfBlank
import app.config2.AccountSettings

class MobileNumberMapper(
    private val appConfig: AccountSettings,
    private val featureFlags: FeatureFlagRepository
) {

    fun toMobileNumber(countryDialCode: String?, mobileNumber: String?): MobileNumber? {
        return when {
            // Migrated accounts and toggle-visible tenants get a number, and the toggle case takes
            // priority and drops the dial code. When nullIfBlank gives null for the number, the
            // result is null.
            appConfig.isMigrated || isMarketingToggleVisible -> when {
                isMarketingToggleVisible -> mobileNumber.nullIfBlank?.let {
                    MobileNumber(number = it)
                }

                else -> mobileNumber.nullIfBlank?.let {
                    MobileNumber(
                        countryDialCode = countryDialCode.nullIfBlank,
                        number = it
                    )
                }
            }

            else -> null
        }
    }

    /**
     * Re-read on every access, so the feature flag is queried up to twice per toMobileNumber call.
     */
    private val isMarketingToggleVisible: Boolean
        get() {
            val isToggleEnabled =
                featureFlags.isEnabled(FeatureFlag.QuaneTixToggleView)
            val isStoreSupported = when (appConfig.tenantId) {
                StoreRegion.BQUK.value, StoreRegion.CAFR.value -> true
                else -> false
            }

            return isToggleEnabled && isStoreSupported
        }
}
