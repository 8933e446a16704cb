/*
 * Declares the dagger.android injector for NotificationsFragment and the factory interface that
 * creates it.
 */
package com.velnerix.bbm.onboarding.ui.notifications;

import dagger.android.AndroidInjector;

public interface NotificationsFragmentSubcomponent  extends AndroidInjector<NotificationsFragment> {
  interface Builder extends AndroidInjector.Factory<NotificationsFragment> { }
}
