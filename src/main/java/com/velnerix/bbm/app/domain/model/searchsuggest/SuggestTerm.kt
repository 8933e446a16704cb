/*
 * Pairs a suggestion's displayed text with its separate query string.
 */
package com.velnerix.bbm.app.domain.model.searchsuggest

data class SuggestTerm(
    val displayText: String,
    val query: String,
)
