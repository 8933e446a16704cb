/*
 * Builds the Gson-serialized JSON body for an item lookup by barcode, nesting a store-scoped
 * header and a barcode parameter under a single "ItemLookupRequest" key.
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName

data class ItemLookupRequestBody(
        @SerializedName("ItemLookupRequest")
        val itemLookupRequest: ItemLookupRequest
) {

    companion object {
        /**
         * Passes both strings through unchanged, so storeId becomes Header.BusinessUnitGroupID and
         * the EAN string becomes Parameters.Barcode, with no validation.
         */
        fun create(storeId: String, eanStringValue: String): ItemLookupRequestBody {
            return ItemLookupRequestBody(ItemLookupRequest(Header(storeId), Parameters(eanStringValue)))
        }
    }

    data class ItemLookupRequest(
            @SerializedName("Header")
            val header: Header,
            @SerializedName("Parameters")
            val parameters: Parameters
    )

    data class Header(
            @SerializedName("BusinessUnitGroupID")
            val businessUnitGroupID: String
    )

    data class Parameters(
        @SerializedName("Barcode")
        val barcode: String
    )

}
