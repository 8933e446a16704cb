/*
 * Static setters that write dependencies into fields of an OnboardingActivity without any checks.
 */
package com.velnerix.bbm.onboarding.ui;

import dagger.MembersInjector;

import app.notifications.AuthRepository;

import app.di.factories2.ProvidingFragmentFactory;

import java.util.Optional;

public abstract class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  public static void injectOptional(OnboardingActivity instance,
      Optional optional) {
    // The Optional is raw, so the type of its contents is not checked when it is stored in
    // navigationUpdater.
    instance.navigationUpdater = optional;
  }

  /**
   * Despite the method name, this stores an AuthRepository into pushHandler.
   */
  public static void injectTracker(OnboardingActivity instance, AuthRepository pushHandler) {
    instance.pushHandler = pushHandler;
  }

  public static void injectFragmentFactory(OnboardingActivity instance,
      ProvidingFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
