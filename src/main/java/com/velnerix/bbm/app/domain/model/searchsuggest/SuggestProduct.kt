/*
 * Describes one suggested product; only thumbImage may be null.
 */
package com.velnerix.bbm.app.domain.model.searchsuggest

data class SuggestProduct(
    val title: String,
    val price: Double,
    val url: String,
    val pid: String,
    val thumbImage: String?,
)
