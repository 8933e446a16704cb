/*
 * Implements program preference storage on the per-server trigger database, with rows grouped by
 * program key. Every method does its work inside withTriggerDatabase for the given server id.
 * Writes go through a replace action, and reads return the stored value. A read of a missing key
 * stores the default, so later reads find a row.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.database.domain.ProgramPrefDb
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel

internal class RoomProgramPrefDb(provider: RoomDbProvider): RoomDomainBase(provider), ProgramPrefDb {
    override fun createOrUpdate(serverId: String, programKey: String, key: String, defaultValue: String?) {
        withTriggerDatabase(serverId) {
            ReplaceProgramPrefAction(programKey, key, defaultValue)(it)
        }
    }

    override fun deletePrefs(serverId: String, programKey: String) {
        withTriggerDatabase(serverId) {
            // Rows are deleted one at a time, so a program key with no prefs deletes nothing.
            it.programPrefDao.getAll(programKey).forEach { model ->
                it.programPrefDao.delete(model)
            }
        }
    }

    override fun getAll(serverId: String, programKey: String): Map<String, String?> {
        return withTriggerDatabase(serverId) {
            // LinkedHashMap keeps the DAO's row order; if two rows share a key, the later value
            // wins.
            val prefs = LinkedHashMap<String, String?>()
            it.programPrefDao.getAll(programKey).forEach { obj ->
                prefs[obj.key] = obj.value
            }
            prefs
        }
    }

    override fun getPref(serverId: String, programKey: String, key: String, defaultValue: String?): String? {
        return withTriggerDatabase(serverId) {
            // A stored pref wins even if its value is null; otherwise the default is stored and returned
            val model = it.programPrefDao.get(programKey, key)
            if (model != null) {
                model.value
            } else {
                it.programPrefDao.insert(ProgramPrefModel(programKey, key, defaultValue))
                defaultValue
            }
        }
    }
}
