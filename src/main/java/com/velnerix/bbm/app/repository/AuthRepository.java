package com.velnerix.bbm.app.repository;

import rx.Observable;

public interface AuthRepository {
  Observable authenticateByToken(String token);

  Observable authenticate(String username, String password, String token);

  abstract class AuthRepositoryDefaults {
    public static Observable authenticateDefault(AuthRepository authRepository, String username,
        String password, String token, int mask, Object kotGenVar) {
      // A non-null last argument always throws. Only null is accepted.
      if (kotGenVar != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authenticate");
      }

      // Bit 4 of mask marks the token as omitted, and null is passed in its place.
      return authRepository.authenticate(username, password, (mask & 4) != 0 ? null : token);
    }
  }
}
