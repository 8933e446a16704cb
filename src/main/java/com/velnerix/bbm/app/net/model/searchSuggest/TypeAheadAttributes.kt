/*
 * Carries the URI template string that the type-ahead configuration supplies.
 */
package com.velnerix.bbm.app.net.model.searchSuggest

data class TypeAheadAttributes(
    val uriTemplate: String
)
