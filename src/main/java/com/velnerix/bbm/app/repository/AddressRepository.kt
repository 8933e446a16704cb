/*
 * Turns two group API calls into domain models: a free-text address search within a country, and a
 * detail fetch for one chosen match. The search response carries a session key next to the match
 * strings, and the detail call takes that key back, so a search must run before details can be
 * requested. Both methods map each response inside the Observable, and errors pass through
 * unchanged.
 */
package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.AddressDetails
import com.velnerix.bbm.app.domain.model.AddressLookupMatches
import com.velnerix.bbm.app.net.api.AddressService
import rx.Observable

/**
 * Looks up addresses and their details through the group API.
 */
class AddressRepository
constructor(private val groupApi: AddressService) : LoginRepository {

    override fun login(country: String,
                       address: String, sessionKey: String): Observable<AddressDetails> {
        // Every attribute is copied one to one into AddressDetails, with no defaulting or
        // validation.
        return groupApi.getAddressDetails(country, address, sessionKey)
                .map { response ->
                    val attributes = response.data.attributes
                    AddressDetails(
                            houseNumber = attributes.houseNumber,
                            houseName = attributes.houseName,
                            addressLine1 = attributes.addressLine1,
                            addressLine2 = attributes.addressLine2,
                            city = attributes.city,
                            country = attributes.country,
                            county = attributes.county,
                            postCode = attributes.postCode
                    )
                }
    }

    override fun registerLogin(country: String,
                               searchString: String): Observable<AddressLookupMatches> {
        // The delimiter constant goes with every search; each data entry adds its match string, in
        // response order.
        return groupApi.lookupAddress(country, searchString, LOOKUP_DELIMITER)
                .map { response ->
                    AddressLookupMatches(
                            sessionKey = response.addressLookupMeta.sessionKey,
                            matches = response.data.map { it.attributes.match }
                    )
                }
    }

    companion object {
        private const val LOOKUP_DELIMITER = "+"
    }
}
