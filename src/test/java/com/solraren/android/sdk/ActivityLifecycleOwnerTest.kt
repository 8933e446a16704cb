/*
 * Creates an ActivityLifecycleOwner on the application context and then fully sets up two
 * activities. The owner must leave INITIALIZED for CREATED and stay there, even though setup()
 * takes each activity through start and resume and a second activity is created.
 */
package com.solraren.android.sdk

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class ActivityLifecycleOwnerTest {

    @Test
    fun theFirstActivityCreatedMovesTheOwnerToCreatedAndNoFurther() {
        val owner = ActivityLifecycleOwner(ApplicationProvider.getApplicationContext())
        assertEquals(Lifecycle.State.INITIALIZED, owner.lifecycle.currentState)

        Robolectric.buildActivity(Activity::class.java).setup()
        Robolectric.buildActivity(Activity::class.java).setup()

        assertEquals(Lifecycle.State.CREATED, owner.lifecycle.currentState)
    }
}
