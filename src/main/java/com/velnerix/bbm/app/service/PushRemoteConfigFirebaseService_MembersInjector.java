/*
 * Dagger members injector that fills the remoteFlagsRepository field of a
 * PushRemoteConfigFirebaseService. injectMembers casts the untyped instance and calls
 * injectFields. injectFields asks the provider for a repository on each injection and hands it to
 * the static setter.
 */
package com.velnerix.bbm.app.service;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.MembersInjector;

public final class PushRemoteConfigFirebaseService_MembersInjector
    implements MembersInjector {

  private javax.inject.Provider<FeatureFlagRepository> remoteConfigProvider;

  public PushRemoteConfigFirebaseService_MembersInjector(
      javax.inject.Provider<FeatureFlagRepository> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing an object of any other type throws ClassCastException here.
    injectFields((PushRemoteConfigFirebaseService) instance);
  }

  public void injectFields(PushRemoteConfigFirebaseService instance) {
    setRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void setRemoteConfig(
      PushRemoteConfigFirebaseService instance, FeatureFlagRepository remoteConfig) {
    instance.remoteFlagsRepository = remoteConfig;
  }
}
