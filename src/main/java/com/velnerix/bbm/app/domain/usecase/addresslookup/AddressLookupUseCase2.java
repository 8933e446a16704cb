/*
 * Cancelable address search for a free-text query within a country; the callback reports an empty
 * result, an error, or the matches found.
 */
package com.velnerix.bbm.app.domain.usecase.addresslookup;

import com.velnerix.bbm.app.domain.model.AddressLookupMatches;

import app.async.cancel.Cancelable2;

public interface AddressLookupUseCase2 extends Cancelable2 {

    void lookupAddresses(String query, String countryCode, AddressLookupCallback addressLookupCallback);

    public interface AddressLookupCallback {

        void onLookupEmpty();

        void onLookupError();

        void onMatchesFound(AddressLookupMatches addressLookupMatches);
    }
}
