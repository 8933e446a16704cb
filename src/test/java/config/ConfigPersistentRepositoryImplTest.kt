/*
 * Each newRepository builds a separate ConfigPersistentRepositoryImpl over the application
 * context, so a value seen by a later instance must have been persisted. Setting the switch to
 * null clears it rather than keeping the last value.
 */
package config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ConfigPersistentRepositoryImplTest {

    private fun newRepository() = ConfigPersistentRepositoryImpl(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun ciamSwitchSurvivesANewRepository() {
        newRepository().setGlobalCiamEnabled(true)

        val reopened = newRepository()
        assertTrue(reopened.isCiamEnabled())
        assertTrue(reopened.isUserTypeExpected())
    }

    @Test
    fun absentSwitchTurnsCiamOffAgain() {
        newRepository().setGlobalCiamEnabled(true)
        newRepository().setGlobalCiamEnabled(null)

        assertFalse(newRepository().isCiamEnabled())
    }
}
