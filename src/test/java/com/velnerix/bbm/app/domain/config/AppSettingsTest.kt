/*
 * Writes a maintenance state through the persistent config repository, then reads it back through
 * AppSettings built on a second repository instance. Each check therefore also covers that the
 * state survives between instances.
 */
package com.velnerix.bbm.app.domain.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import config.ConfigPersistentRepositoryImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppSettingsTest {

    private fun repository() = ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun forcedUpgradeBlocksTheAppButIsNotMaintenance() {
        // Force upgrade alone is not maintenance, yet it still blocks the app, and isReset is
        // expected to be true.
        repository().setMaintenanceState(maintenance = false, forceUpgrade = true)

        val settings = AppSettings(repository())
        assertFalse(settings.isMaintenanceMode())
        assertTrue(settings.isMaintenanceOrForceUpgradeRequired())
        assertTrue(settings.isReset())
    }

    @Test
    fun maintenanceIsReadFromTheLastConfig() {
        repository().setMaintenanceState(maintenance = true, forceUpgrade = false)
        assertTrue(AppSettings(repository()).isMaintenanceMode())

        // A later write replaces the earlier one; with both flags off, both checks clear.
        repository().setMaintenanceState(maintenance = false, forceUpgrade = false)
        val settings = AppSettings(repository())
        assertFalse(settings.isMaintenanceMode())
        assertFalse(settings.isMaintenanceOrForceUpgradeRequired())
    }
}
