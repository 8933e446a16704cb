/*
 * Cancelable request for one address's details by id, query and country code; the callback hears
 * of an error, the loaded details, or no match.
 */
package com.velnerix.bbm.app.domain.usecase.addresslookup;

import com.velnerix.bbm.app.domain.model.AddressDetails;

import app.async.cancel.Cancelable2;

public interface AddressDetailsUseCase extends Cancelable2 {

    void fetchAddressDetails(String addressId, String query, String countryCode, AddressDetailsCallback addressDetailsCallback);

    public interface AddressDetailsCallback {

        void onDetailsError();

        void onDetailsLoaded(AddressDetails addressDetails);

        void onDetailsNotFound();
    }
}
