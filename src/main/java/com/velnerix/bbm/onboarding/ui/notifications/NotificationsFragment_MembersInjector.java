/*
 * Sets the pushInitializer field of a BaseNotificationsFragment to an FcmRegistrar; the single
 * static setter only assigns, so a later call replaces the value.
 */
package com.velnerix.bbm.onboarding.ui.notifications;

import dagger.MembersInjector;

import app.notifications.FcmRegistrar;

public abstract class NotificationsFragment_MembersInjector implements MembersInjector<BaseNotificationsFragment> {
  public static void injectPresenter(BaseNotificationsFragment instance, FcmRegistrar pushInitializer) {
    instance.pushInitializer = pushInitializer;
  }
}
