/*
 * Writes the activation fragment's injected fields: each static method stores its argument
 * straight into one field of AccountActivationFragment, with no null checks.
 */
package com.velnerix.bbm.auth.activation.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import activationcontract.AccountActivationListener;

/**
 * This class shows dependency injection code for setting fields of the activation view.
 */
public abstract class ActivationViewMembersInjector implements MembersInjector<AccountActivationFragment> {

    /**
     * Each method writes one field regardless of its name: this one sets errorDispatcherCallback,
     * the next sets presenter and the last sets toolbarSetter.
     */
    public static void injectNavigator(AccountActivationFragment instance,
            ErrorView.ErrorViewCallback errorDispatcher) {
        instance.errorDispatcherCallback = errorDispatcher;
    }

    public static void injectViewModel(AccountActivationFragment instance,
            AccountActivationListener presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(AccountActivationFragment instance,
            MainToolbarSet toolbarSetter) {
        instance.toolbarSetter = toolbarSetter;
    }
}
