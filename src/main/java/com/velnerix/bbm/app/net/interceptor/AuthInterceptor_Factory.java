package com.velnerix.bbm.app.net.interceptor;

import provider.Provider2;

import app.storage.PreferencesManager;

import dagger.internal.Factory;

/**
 * The provider is untyped, so get() casts its value to PreferencesManager. Every call builds a new
 * interceptor.
 */
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {  private final Provider2 sessionProvider;  public AuthInterceptor_Factory(Provider2 sessionProvider) {    this.sessionProvider = sessionProvider;  }  @Override  public AuthInterceptor get() {    return newInstance((PreferencesManager) sessionProvider.get());  }  public static AuthInterceptor_Factory create(Provider2 sessionProvider) {    return new AuthInterceptor_Factory(sessionProvider);  }  public static AuthInterceptor newInstance(PreferencesManager session) {    return new AuthInterceptor(session);  }}
