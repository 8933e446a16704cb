/*
 * Static methods each write one dependency into a single field of an AccountFragment; the class is
 * abstract and does not implement the MembersInjector method itself. Each method targets a
 * different field, so the calls can run in any order, and each stores its argument as given, null
 * included. Method names do not match fields: injectBrowseController, for example, fills
 * basketSetter with a ProgressView.
 */
package com.velnerix.bbm.account.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ProgressView;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.config2.AccountSettings;

public abstract class AccountFragmentMembersInjector implements MembersInjector<AccountFragment> {
    /**
     * Stores the Provider object itself; get() is never called here.
     */
    public static void injectPrimaryHelper(AccountFragment accountFragment, Provider provider) {
        accountFragment.alertDialogBuilderProvider = provider;
    }

    public static void injectSecondaryHelper(AccountFragment accountFragment, AccountSettings accountSettings) {
        accountFragment.appConfig = accountSettings;
    }

    public static void injectBrowseController(AccountFragment accountFragment, ProgressView progressView) {
        accountFragment.basketSetter = progressView;
    }

    public static void injectCallbackFactory(AccountFragment accountFragment, ErrorView.ErrorViewCallback errorViewCallback) {
        accountFragment.loginNavigator = errorViewCallback;
    }

    public static void injectLinkResolver(AccountFragment accountFragment, MainToolbarSet mainToolbarSet) {
        accountFragment.mainToolbarSet = mainToolbarSet;
    }
}
