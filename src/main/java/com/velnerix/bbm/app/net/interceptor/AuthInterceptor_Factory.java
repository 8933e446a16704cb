/*
 * Dagger factory that builds a new AuthInterceptor on each get() call.
 */
package com.velnerix.bbm.app.net.interceptor;

import javax.inject.Provider;

import app.storage.PreferencesManager;

import dagger.internal.Factory;

/**
 * The provider is raw, so get() casts its value to PreferencesManager. A provider that yields any
 * other type fails with ClassCastException at that cast.
 */
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {  private final Provider sessionProvider;  public AuthInterceptor_Factory(Provider sessionProvider) {    this.sessionProvider = sessionProvider;  }  @Override  public AuthInterceptor get() {    return newInstance((PreferencesManager) sessionProvider.get());  }  public static AuthInterceptor_Factory create(Provider sessionProvider) {    return new AuthInterceptor_Factory(sessionProvider);  }  public static AuthInterceptor newInstance(PreferencesManager session) {    return new AuthInterceptor(session);  }}
