/*
 * Writes the registration fragment's injected fields: each static method stores its argument
 * directly into one field, with no checks.
 */
package com.velnerix.bbm.auth.registration.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import app.config2.AccountSettings;

/**
 * This class shows dependency injection code for setting fields of the registration view.
 */
public abstract class RegistrationViewMembersInjector implements MembersInjector<RegistrationFragment> {

    /**
     * Stores the AccountSettings into appConfig. The two methods below fill
     * errorDispatcherCallback and toolbarSetter the same way, and since each writes a separate
     * field, the order of the calls does not matter.
     */
    public static void injectPresenter(RegistrationFragment instance,
            AccountSettings appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectListener(RegistrationFragment instance,
            ErrorView.ErrorViewCallback errorDispatcher) {
        instance.errorDispatcherCallback = errorDispatcher;
    }

    public static void injectNavigator(RegistrationFragment instance,
            MainToolbarSet toolbarSetter) {
        instance.toolbarSetter = toolbarSetter;
    }

}
