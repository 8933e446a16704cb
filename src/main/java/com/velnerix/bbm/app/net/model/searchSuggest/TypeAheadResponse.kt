/*
 * Wraps a single type-ahead configuration under the response's data field.
 */
package com.velnerix.bbm.app.net.model.searchSuggest

data class TypeAheadResponse(
    val data: TypeAheadConfig
)
