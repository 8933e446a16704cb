/*
 * Static members-injection setters for BaseActivity, each assigning one dependency directly to a
 * field: AuthRepository to pushHandler, IntentFactory to activityIntentProvider and ThemeProvider
 * to themeProvider. The method names do not name the fields they fill, so match each setter by its
 * assignment.
 */
package com.velnerix.bbm.app.base.activity;

import app.navigation2.IntentFactory;
import app.notifications.AuthRepository;
import theme.ThemeProvider;

import dagger.MembersInjector;

public abstract class BaseActivityInjector implements MembersInjector<BaseActivity> {
    public static void injectSettingsDependency(
            BaseActivity instance, AuthRepository pushHandler) {
        instance.pushHandler = pushHandler;
    }

    public static void injectGlobalDependency(
            BaseActivity instance, IntentFactory activityIntentProvider) {
        instance.activityIntentProvider = activityIntentProvider;
    }

    public static void injectLoggerDependency(
            BaseActivity instance, ThemeProvider themeProvider) {
        instance.themeProvider = themeProvider;
    }
}
