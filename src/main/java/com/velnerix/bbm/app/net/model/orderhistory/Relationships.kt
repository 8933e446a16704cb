/*
 * Gson binding types for an order's relationships: invoices carries a meta flag,
 * allInvoicesCreated, and an optional list of invoice references, each holding a type, an id and a
 * self link string.
 */
package com.velnerix.bbm.app.net.model.orderhistory

import com.google.gson.annotations.SerializedName

data class Relationships(
        @SerializedName("invoices")
        val invoices: InvoicesResponse?
) {
    /**
     * invoices and its data list are both nullable, but meta is not.
     */
    data class InvoicesResponse(
            @SerializedName("meta")
            val meta: Meta,
            @SerializedName("data")
            val data: List<InvoiceResponse>?
    ) {
        data class Meta(
                @SerializedName("allInvoicesCreated")
                val allInvoicesCreated: Boolean
        )
        data class InvoiceResponse(
                @SerializedName("type")
                val type: String,
                @SerializedName("id")
                val id: String,
                @SerializedName("links")
                val links: Link
        )
        data class Link(
                @SerializedName("self")
                val self: String
        )
    }
}
