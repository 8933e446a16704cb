/*
 * Gson-mapped filter group from the backend with a name, a type and an optional currency code. It
 * also holds the list of values that can be picked within that group.
 */
package com.velnerix.bbm.app.net.model.backend

import com.google.gson.annotations.SerializedName

data class BackendMeldaTro(
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("values")
    val values: List<Value>
) {
    /**
     * One option within the group, with a count and a selected flag that are both non-null. Its
     * name, range and raw value may each be missing.
     */
    data class Value(
        @SerializedName("count")
        val count: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("range")
        val range: Range?,
        @SerializedName("selected")
        val selected: Boolean,
        @SerializedName("value")
        val value: String?
    ) {
        /**
         * Numeric from/to bounds of an option, overriding the properties of the BackendRange
         * interface.
         */
        data class Range(
            @SerializedName("from")
            override val from: Double,
            @SerializedName("to")
            override val to: Double
        ) : BackendRange
    }
}
