package com.velnerix.bbm.app.net.model.addresslookup

/**
 * Matches of a free-text address search (v1/address/{country}), with the session key that the
 * detail request of one match carries.
 */
data class AddressLookupResponse(
    val addressLookupMeta: AddressLookupMeta,
    val data: List<AddressMatch>
) {
    data class AddressLookupMeta(val sessionKey: String)

    data class AddressMatch(val attributes: Attributes) {
        data class Attributes(val match: String)
    }
}
