/*
 * Builds the JSON body requesting the reason codes of one store, with a BusinessUnit and a reason
 * group code under "ReasonCodeLookupRequest".
 */
package com.velnerix.bbm.app.net.model.fendemex

import com.google.gson.annotations.SerializedName
import com.velnerix.bbm.app.net.model.fendemex.atomic.BusinessUnit

data class ReasonLookupRequestBody(
        @SerializedName("ReasonCodeLookupRequest")
        val reasonCodeLookupRequest: ReasonCodeLookupRequest
) {

    companion object {
        /**
         * Only storeId varies: the group code is always "02", and the BusinessUnit is built from
         * storeId alone.
         */
        fun create(storeId: String): ReasonLookupRequestBody {
            return ReasonLookupRequestBody(ReasonCodeLookupRequest(BusinessUnit(value = storeId), "02"))
        }
    }

    data class ReasonCodeLookupRequest(
            @SerializedName("BusinessUnit")
            val businessUnit: BusinessUnit,
            @SerializedName("ReasonGroupCode")
            val reasonGroupCode: String
    )

}
