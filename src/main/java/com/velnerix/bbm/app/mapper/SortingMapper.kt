/*
 * Turns backend sort options into Sorting objects by delegating to the mapSortings list extension.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.net.model.backend.BackendMetaSorting

class SortingMapper {
    fun toSortings(backendSorting: List<BackendMetaSorting>) =
        backendSorting.mapSortings(
            backendSorting = backendSorting
        )
}
