/*
 * Describes one suggested category by name, value and attribute type.
 */
package com.velnerix.bbm.app.domain.model.searchsuggest

data class SuggestCategory(
    val name: String,
    val value: String,
    val attributeType: String,
)
