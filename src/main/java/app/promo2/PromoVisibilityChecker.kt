/*
 * Shows the promo only when stored preferences mark the user eligible and the account settings are
 * not locked.
 */
package app.promo2

import app.config2.AccountSettings
import app.storage.PreferencesManager

class PromoVisibilityChecker(
    private val preferencesManager: PreferencesManager,
    private val appConfig: AccountSettings
) {

    fun shouldShowPromo() : Boolean {
        val shouldBeShownBasedOnAge = preferencesManager.isPromoEligible()
        return shouldBeShownBasedOnAge && !appConfig.isLocked()
    }

}
