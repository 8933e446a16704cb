package com.brabelia.mobilesdk.database.externals

/**
 * A recorded customer journey waiting for upload to a hub's custom data table; records maps
 * user codes to their logged values.
 */
data class Journey(
    val hubId: Long,
    val guid: String,
    val customTableName: String,
    val records: Map<String, String>
)
