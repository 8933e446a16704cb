/*
 * Turns a map of names to value lists into deep-link facets, one per value; for example {"color":
 * ["red", "blue"]} yields two facets named color, and toSet drops any that compare equal.
 */
package com.velnerix.bbm.extension

import com.velnerix.bbm.app.domain.model.Facet

fun Map<String, Iterable<String>>.toFacets(): Set<Facet> =
    this.entries.fold(mutableListOf<Facet>()) { acc: MutableList<Facet>, (name, values) ->
        acc.addAll(values.map { Facet.createDeepLinkFacet(it, name) })
        acc
    }.toSet()
