/*
 * Replaces stored response controls and responses: it deletes the rows for the keys of both maps,
 * then inserts every entry again.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.providers.room.RoomResponseDatabase
import com.brabelia.mobilesdk.database.providers.room.model.KeyValuePairModel
import com.brabelia.mobilesdk.database.providers.room.model.KeyValueRecordModel

internal class ReplaceResponsesAction(val owner: RoomResponseDb, val controls: Map<String, String?>, val responses: Map<String, String?>) : Function1<RoomResponseDatabase, Unit> {
    override fun invoke(database: RoomResponseDatabase) {
        database.responseDao.run {
            // The deletes must come first because both inserts use FAIL, so a stored row that
            // conflicts with a new entry would make the insert throw.
            deleteResponseControls(owner.keysOf(controls))
            deleteResponses(owner.keysOf(responses))
            controls.forEach { (k, v) -> insertResponseControl(KeyValuePairModel(k, v)) }
            responses.forEach { (k, v) -> insertResponse(KeyValueRecordModel(k, v)) }
        }
    }
}
