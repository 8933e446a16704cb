/*
 * Login contract: a username, password and token sign-in yields AddressDetails, and a registration
 * login yields AddressLookupMatches.
 */
package com.velnerix.bbm.app.repository;

import com.velnerix.bbm.app.domain.model.AddressDetails;
import com.velnerix.bbm.app.domain.model.AddressLookupMatches;

import rx.Observable;

public interface LoginRepository {
  Observable<AddressDetails> login(String username, String password, String token);

  Observable<AddressLookupMatches> registerLogin(String userName, String password);
}
