package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.sort.Sorting
import com.velnerix.bbm.app.net.model.backend.BackendMetaSorting

/**
 * Maps [backendSorting] to [Sorting] objects; the receiver list is not read.
 */
fun List<BackendMetaSorting>.mapSortings(
    backendSorting: List<BackendMetaSorting>,
) = backendSorting.map {
    // Caption is always null here. Name, the selected flag and value are copied unchanged.
    Sorting(
        name = it.name,
        nameResourceId = null,
        selected = it.selected,
        value = it.value
    )
}
