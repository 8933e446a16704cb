/*
 * Injects an AccountSettings instance into the viewModelFactory field of StatefulActivity by
 * direct assignment; the field name and its type differ.
 */
package com.velnerix.bbm.app.base;

import app.config2.AccountSettings;

import dagger.MembersInjector;

public abstract class BaseViewMembersInjector implements MembersInjector<StatefulActivity> {
    public static void injectNavigation(StatefulActivity instance, AccountSettings viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
