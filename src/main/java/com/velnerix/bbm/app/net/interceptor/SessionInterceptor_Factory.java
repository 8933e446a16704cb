package com.velnerix.bbm.app.net.interceptor;

import javax.inject.Provider;

import app.storage.PreferencesManager;

import dagger.internal.Factory;

/**
 * Produces FendeMexAuthInterceptor instances, not SessionInterceptor. The untyped provider must
 * yield a PreferencesManager, or the cast in get() fails.
 */
public final class SessionInterceptor_Factory implements Factory<FendeMexAuthInterceptor> {  private final Provider sessionProvider;  public SessionInterceptor_Factory(Provider sessionProvider) {    this.sessionProvider = sessionProvider;  }  @Override  public FendeMexAuthInterceptor get() {    return newInstance((PreferencesManager) sessionProvider.get());  }  public static SessionInterceptor_Factory create(Provider sessionProvider) {    return new SessionInterceptor_Factory(sessionProvider);  }  public static FendeMexAuthInterceptor newInstance(PreferencesManager preferencesManager) {    return new FendeMexAuthInterceptor(preferencesManager);  }}
