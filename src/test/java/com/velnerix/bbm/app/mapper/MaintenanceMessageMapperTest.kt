/*
 * Checks the three ways MaintenanceMessageMapper builds a message from config parts. An app
 * version becomes a forced update that carries its call-to-action text and URL. Maintenance mode
 * and a rooted device both become maintenance messages.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MaintenanceMessageMapperTest {

    private val mapper = MaintenanceMessageMapper()

    @Test
    fun anOutdatedAppVersionIsAForcedUpdateWithItsButton() {
        val cta = AppConfig.CallToAction(false, "Update", "https://store/app")
        val message = mapper.fromAppVersion(AppConfig.AppVersion("9.0", "Update needed", "Please update", cta))

        assertTrue(message.isForceUpdate)
        assertFalse(message.isMaintenance)
        assertEquals("Update needed", message.messageTitle)
        assertEquals("Please update", message.messageBody)
        assertEquals("Update", message.buttonText)
        assertEquals("https://store/app", message.buttonUrl)
        // The call to action's first argument, false, comes back as isButtonHidden, which is
        // compared here as a nullable Boolean.
        assertEquals(false, message.isButtonHidden)
    }

    @Test
    fun maintenanceModeAndARootedDeviceAreMaintenanceMessages() {
        val maintenance = mapper.fromMaintenanceMode(AppConfig.MaintenanceMode(true, "Down", "Back soon", null))
        assertTrue(maintenance.isMaintenance)
        assertFalse(maintenance.isForceUpdate)
        assertNull(maintenance.buttonUrl)

        val rooted = mapper.fromRootedDevice(AppConfig.RootedDevice("Rooted", "Not supported"))
        assertTrue(rooted.isMaintenance)
        assertEquals("Rooted", rooted.messageTitle)
        // A rooted device has no call to action, so isButtonHidden stays null rather than
        // defaulting to false.
        assertNull(rooted.isButtonHidden)
    }
}
