/*
 * Groups a type-ahead entry's type and id with its URI-template attributes.
 */
package com.velnerix.bbm.app.net.model.searchSuggest

data class TypeAheadConfig(
    val type: String,
    val id: String,
    val attributes: TypeAheadAttributes
)
