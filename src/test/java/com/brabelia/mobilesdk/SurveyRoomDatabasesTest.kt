/*
 * Exercises the survey SDK's Room DAOs on in-memory databases, a fresh one per test, so no rows
 * carry over between tests. Each test inserts rows and checks a query, a replace or a uniqueness
 * rule. allowMainThreadQueries is needed because the tests call the DAOs on the main thread, which
 * Room otherwise refuses.
 */
package com.brabelia.mobilesdk

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.brabelia.mobilesdk.database.providers.room.RoomCoreDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase
import com.brabelia.mobilesdk.database.providers.room.model.JourneyModel
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueRecordModel
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioCounterModel
import com.brabelia.mobilesdk.database.providers.room.model.ServerModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The survey SDK's Room databases, opened through their hand-written _Impl classes. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SurveyRoomDatabasesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun pendingJourneysAreNewOnesAndFailedOnesDueForRetry() {
        val db = Room.inMemoryDatabaseBuilder(context, RoomTriggerDatabase::class.java).allowMainThreadQueries().build()
        // One minute ago and one hour ahead, so the due and the not-yet-due retry dates fall on
        // either side of the Date() passed to getPending.
        val past = Date(System.currentTimeMillis() - 60_000)
        val future = Date(System.currentTimeMillis() + 3_600_000)
        // Only guid, status, next date and retry count differ between the rows.
        fun journey(guid: String, status: Int, next: Date, retries: Int = 0) =
            JourneyModel(guid, "srv", 7, "table", "{}", status, past, next, retries, false)
        db.journeyDao.insert(journey("new", 0, past))
        db.journeyDao.insert(journey("failed-due", 2, past, retries = 1))
        db.journeyDao.insert(journey("failed-later", 2, future, retries = 1))
        db.journeyDao.insert(journey("failed-too-often", 2, past, retries = 9))
        db.journeyDao.insert(journey("uploaded", 3, past))

        // Sorted because row order is not part of what is checked.
        val pending = db.journeyDao.getPending(false, 0, 2, 5, Date()).map { it.guid }.sorted()

        // Expected: the status 0 row and the status 2 row with a past date and one retry; with
        // these arguments the row due later, the one with nine retries and the status 3 row are
        // left out.
        assertEquals(listOf("failed-due", "new"), pending)
        db.close()
    }

    @Test
    fun scenarioCountersAreKeptPerScenarioAndSurvey() {
        val db = Room.inMemoryDatabaseBuilder(context, RoomTriggerDatabase::class.java).allowMainThreadQueries().build()
        db.scenarioCounterDao.replace(ScenarioCounterModel(1, "survey-a", 1, 2, 3, 4))
        // Same scenario and survey as the row before, so replace overwrites it.
        db.scenarioCounterDao.replace(ScenarioCounterModel(1, "survey-a", 2, 3, 4, 5))
        db.scenarioCounterDao.replace(ScenarioCounterModel(1, "survey-b", 0, 0, 0, 1))

        // The second row's totalCount, 5, is what remains.
        assertEquals(5L, db.scenarioCounterDao[1, "survey-a"]!!.totalCount)
        // Both surveys of scenario 1 are returned.
        assertEquals(2, db.scenarioCounterDao.get(1L).size)
        assertNull(db.scenarioCounterDao[2, "survey-a"])
        db.close()
    }

    @Test(expected = SQLiteConstraintException::class)
    fun aServerIdIsRegisteredOnlyOnce() {
        val db = Room.inMemoryDatabaseBuilder(context, RoomCoreDatabase::class.java).allowMainThreadQueries().build()
        db.serverDao.insert(ServerModel("id-1", "UK", "host", "client", "secret"))
        // The same server id a second time is rejected with a constraint error, which the test
        // expects.
        db.serverDao.insert(ServerModel("id-1", "US", "host2", "client2", "secret2"))
    }

    @Test
    fun uploadedResponsesAreDeletedByKey() {
        val db = Room.inMemoryDatabaseBuilder(context, RoomResponseDatabase::class.java).allowMainThreadQueries().build()
        db.responseDao.insertResponse(KeyValueRecordModel("q1", "yes"))
        db.responseDao.insertResponse(KeyValueRecordModel("q2", "no"))

        // Only the listed keys are removed.
        db.responseDao.deleteResponses(listOf("q1"))

        assertEquals(listOf("q2"), db.responseDao.getResponse().map { it.key })
        db.close()
    }
}
