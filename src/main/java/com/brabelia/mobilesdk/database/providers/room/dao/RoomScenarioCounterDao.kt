/*
 * Room data-access interface for scenario counters: counters are read per scenario id or per pair
 * of scenario id and survey id, and stored rows are updated or deleted by entity.
 */
package com.brabelia.mobilesdk.database.providers.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brabelia.mobilesdk.database.providers.room.model.ScenarioCounterModel

@Dao
interface RoomScenarioCounterDao {
    @Delete
    fun delete(counter: ScenarioCounterModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun replace(pref: ScenarioCounterModel)

    @Query("SELECT * FROM " + ScenarioCounterModel.TABLE_NAME + " WHERE " + ScenarioCounterModel.COLUMN_SCENARIO_ID + " = :scenarioId")
    fun get(scenarioId: Long): List<ScenarioCounterModel>

    /**
     * Returns null when the scenario has no counter for that survey id.
     */
    @Query("SELECT * FROM " + ScenarioCounterModel.TABLE_NAME + " WHERE " + ScenarioCounterModel.COLUMN_SCENARIO_ID + " = :scenarioId AND " + ScenarioCounterModel.COLUMN_SURVEY_ID + " = :surveyId")
    operator fun get(scenarioId: Long, surveyId: String): ScenarioCounterModel?
}
