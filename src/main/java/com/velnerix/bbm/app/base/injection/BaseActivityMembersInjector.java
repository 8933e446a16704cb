package com.velnerix.bbm.app.base.injection;

import com.velnerix.bbm.app.navigation2.IntentNavigator;

import theme.ThemeProvider;

/**
 * Field injection of BaseActivity's own members, called by the members injectors of its
 * subclasses after the android injector is set.
 */
public final class BaseActivityMembersInjector {

  private BaseActivityMembersInjector() {
  }

  public static void setNavigator(BaseActivity instance, IntentNavigator activityIntentProvider) {
    instance.activityIntentProvider = activityIntentProvider;
  }

  public static void setPreferences(BaseActivity instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
