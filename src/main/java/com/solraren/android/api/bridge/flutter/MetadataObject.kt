/*
 * Holds a class name and an incremental path; className is serialized under the key class_name.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MetadataObject(
    @SerialName("class_name")
    val className: String,
    val incrementalPath: String
)
