/*
 * Requires implementers to supply four read-only string sort values.
 */
package com.velnerix.bbm.app.domain.model.sort

interface DefaultSortValues {

    val priceAsc: String

    val priceDesc: String

    val rating: String

    val relevance: String

}
