package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.Filtering
import com.velnerix.bbm.app.net.model.backend.BackendMeta

class FilteringMapper(private val meldaTroMapper: BackendMetaFacetMapper) {
    private companion object {}

    fun toFiltering(meta: BackendMeta): Filtering {
        // Total results falls back to -1 when paging is absent; facet menus are mapped only when
        // filtering data exists, and the third argument is always null.
        val totalResults = if (meta.paging != null) meta.paging.totalResults else -1
        val facet = if (meta.filtering != null) meldaTroMapper.mapFacetMenus(meta) else null
        return Filtering(totalResults, facet, null)
    }
}
