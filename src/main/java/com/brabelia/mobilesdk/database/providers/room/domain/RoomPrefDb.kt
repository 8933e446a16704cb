/*
 * Implements PrefDb on Room by building one small action object per call and handing it to the
 * inherited execute.
 */
package com.brabelia.mobilesdk.database.providers.room.domain

import com.brabelia.mobilesdk.core.exceptions.SdkException
import com.brabelia.mobilesdk.database.domain.PrefDb
import com.brabelia.mobilesdk.database.providers.room.RoomDbProvider

internal class RoomPrefDb(
    provider: RoomDbProvider
) : RoomDatabaseRepository(provider),
    PrefDb
{
    @Throws(SdkException::class)
    override fun getPref(key: String): String? =
        execute(GetPrefValue(key))

    // Unlike the single-argument overload, this read may write, because a missing key is stored
    // with defaultValue before it is returned.
    @Throws(SdkException::class)
    override fun getPref(key: String, defaultValue: String): String =
        execute(GetOrCreatePref(key, defaultValue))

    @Throws(SdkException::class)
    override fun createOrUpdate(key: String, value: String) {
        execute(ReplaceCoreRecordAction(key, value))
    }
}
