/*
 * Dagger factory that creates QueryParamInterceptor instances from the AccountSettings its
 * provider supplies.
 */
package com.velnerix.bbm.app.net.interceptor;

import javax.inject.Provider;

import app.config2.AccountSettings;

import dagger.internal.Factory;

/**
 * Each get() asks the raw provider for a value, casts it to AccountSettings and builds a new
 * interceptor. newInstance skips the provider and constructs one directly.
 */
public final class ConfigInterceptor_Factory implements Factory<QueryParamInterceptor> {  private final Provider configProvider;  public ConfigInterceptor_Factory(Provider configProvider) {    this.configProvider = configProvider;  }  @Override  public QueryParamInterceptor get() {    return newInstance((AccountSettings) configProvider.get());  }  public static ConfigInterceptor_Factory create(Provider configProvider) {    return new ConfigInterceptor_Factory(configProvider);  }  public static QueryParamInterceptor newInstance(AccountSettings appConfig) {    return new QueryParamInterceptor(appConfig);  }}
