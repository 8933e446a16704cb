/*
 * Checks that the view count tracker counts views per kind within the current screen. It reads the
 * screen number from the stored SCREEN_NUMBER through ScreenViewTracker, so changing the stored
 * value starts the counts again. Kind 25 has enough views from its twentieth on, while kind 7
 * never reports enough, even after 30 views.
 */
package com.solraren.android.sdk

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore
import com.solraren.android.common.utils.ScreenViewTracker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ViewCountTrackerTest {

    @Test
    fun aKindHasEnoughViewsFromItsTwentiethOnTheScreenAndANewScreenStartsAgain() {
        val store = PreferencesStore(ApplicationProvider.getApplicationContext())
        // The screen number is stored before the tracker counts, so these views belong to screen
        // 1.
        store.putInt(PreferencesKey.SCREEN_NUMBER, 1)
        val tracker = ViewCountTracker(ScreenViewTracker(store))

        repeat(19) { tracker.incrementCount(25) }
        // 19 views of kind 25 stay below the threshold, and the 20th below reaches it.
        assertFalse(tracker.hasEnoughViews(25))
        tracker.incrementCount(25)
        assertTrue(tracker.hasEnoughViews(25))
        repeat(30) { tracker.incrementCount(7) }
        assertFalse(tracker.hasEnoughViews(7))      // kind 7 is not counted

        // Only the stored number changes, so the tracker must read it at each check rather than
        // keep it.
        store.putInt(PreferencesKey.SCREEN_NUMBER, 2)
        assertFalse(tracker.hasEnoughViews(25))
    }
}
