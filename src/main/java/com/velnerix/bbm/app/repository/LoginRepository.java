package com.velnerix.bbm.app.repository;

import rx.Observable;

/**
 * login takes a token along with the credentials. registerLogin takes the credentials only.
 */
public interface LoginRepository {
  Observable login(String username, String password, String token);

  Observable registerLogin(String userName, String password);
}
