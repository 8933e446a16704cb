/*
 * Holds a nullable item lookup and a nullable error response; neither has a default value.
 */
package com.velnerix.bbm.app.domain.model.fendemex

data class ItemLookupResponseResult constructor(
    val itemLookup: ItemLookup?,

    val error: ErrorResponse?,
)
