/*
 * Carries optional text content and styling values in a form kotlinx.serialization can encode and
 * decode.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input lacking any key still decodes.
 */
@Serializable
internal data class TextInfoObject(
    val size: Double? = null,
    val color: String? = null,
    val alignment: Int? = null,
    val font: String? = null,
    val lines: Int? = null,
    val text: String? = null,
    val familyName: String? = null,
)
