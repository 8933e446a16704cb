/*
 * Builds domain lead times from backend min/max day values and narrows them according to the
 * tenant's store region.
 */
package app.delivery.mapper

import app.config2.AccountSettings
import com.velnerix.bbm.app.domain.model.LeadTime
import com.velnerix.bbm.app.utils.StoreRegion

class LeadTimeMapper(private val appConfig: AccountSettings) {

    fun parseLeadTime(backendLeadTime: Map<String, *>): LeadTime? {
        // Both bounds must be Doubles; a missing or differently typed value makes the result null.
        val minDays = backendLeadTime["min"] as? Double
        val maxDays = backendLeadTime["max"] as? Double

        if ((minDays == null) || (maxDays == null)) {
            return null
        }

        // toInt truncates, so 2.9 becomes 2.
        return LeadTime.fromDays(minDays.toInt(), maxDays.toInt())
    }

    fun adjustForMarket(leadTime: LeadTime): LeadTime {
        return when (StoreRegion.fromRawValue(appConfig.tenantId)) {
            StoreRegion.CAFR, StoreRegion.BQUK -> leadTime
            // For CAPL, the range collapses to its minimum; for example, 2 to 5 days becomes 2 to
            // 2.
            StoreRegion.CAPL -> leadTime.copy(days = leadTime.days.copy(maxDay = leadTime.days.minDay))
        }
    }

    companion object
}
