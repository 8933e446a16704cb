package com.velnerix.bbm.app.net.model.fendemex;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.model.fendemex.atomic.Rts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRequestBody_Factory implements Factory<LoginRequestBody> {
  /**
   * Provider is untyped and its value is cast to Rts. A binding of any other type fails with
   * ClassCastException in get().
   */
  private final Provider cTLLogInRequestProvider;

  public LoginRequestBody_Factory(Provider cTLLogInRequestProvider) {
    this.cTLLogInRequestProvider = cTLLogInRequestProvider;
  }

  @Override
  public LoginRequestBody get() {
    // Builds a new body on every call.
    return newInstance((Rts) cTLLogInRequestProvider.get());
  }

  public static LoginRequestBody_Factory create(Provider cTLLogInRequestProvider) {
    return new LoginRequestBody_Factory(cTLLogInRequestProvider);
  }

  public static LoginRequestBody newInstance(Rts cTLLogInRequest) {
    return new LoginRequestBody(cTLLogInRequest);
  }
}
