/*
 * Converts a list of backend store metadata into a single domain StoreMeta, copying the id as a
 * string, the type, the name, the store type and the optional click-and-collect flags.
 */
package com.velnerix.bbm.app.mapper.store

import com.velnerix.bbm.app.domain.model.fulfilment.store.StoreAttributes
import com.velnerix.bbm.app.domain.model.fulfilment.store.StoreClickAndCollect
import com.velnerix.bbm.app.domain.model.fulfilment.store.StoreMeta
import com.velnerix.bbm.app.net.model.backend.BackendStoreMetaV2

class StoreMetaMapper {

    fun toStoreMeta(backendStoreMetaList: List<BackendStoreMetaV2>): StoreMeta? {
        // Only the first element is mapped and any others are ignored; the return inside the
        // inline let leaves toStoreMeta directly. A missing click-and-collect block stays null
        // rather than getting default flags.
        backendStoreMetaList.firstOrNull()?.let {
            return StoreMeta(
                it.id.toString(),
                it.type,
                StoreAttributes(
                    it.attributes.name,
                    it.attributes.storeType,
                    it.attributes.clickAndCollect?.let { clickAndCollect ->
                        StoreClickAndCollect(
                            clickAndCollect.sameDay,
                            clickAndCollect.nextDay,
                            clickAndCollect.trainingReadyStore
                        )
                    }
                )
            )
        }
        // Reached only when the list is empty.
        return null
    }

}
