package com.velnerix.bbm.app.repository;

import rx.e_2;

/**
 * login takes a token along with the credentials. registerLogin takes the credentials only.
 */
public interface LoginRepository {
  e_2 login(String username, String password, String token);

  e_2 registerLogin(String userName, String password);
}
