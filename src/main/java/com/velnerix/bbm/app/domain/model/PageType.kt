/*
 * Gives page types short codes, and fromValue maps a code such as "PLP" back to PRODUCT_LIST_PAGE
 * or returns null for an unknown code.
 */
package com.velnerix.bbm.app.domain.model

enum class PageType(val value: String) {
    SEARCH_RESULTS_PAGE(value = "SRP"),
    PRODUCT_LIST_PAGE(value = "PLP"),
    CONTENT_PAGE(value = "Content");

    companion object {
        fun fromValue(value: String): PageType? = PageType.values().associateBy(PageType::value)[value]
    }
}
