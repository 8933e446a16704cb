package com.velnerix.bbm.auth.login.base.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

/**
 * This class shows dependency injection code for setting fields of the base login view.
 */
public abstract class LoginBaseViewMembersInjector implements MembersInjector<BaseLoginFragment> {

    /**
     * The listener goes into errorDispatcherCallback. Both fields are written directly, so they
     * stay null on the fragment until injection runs.
     */
    public static void injectListener(BaseLoginFragment instance, ErrorView.ErrorViewCallback listener) {
        instance.errorDispatcherCallback = listener;
    }

    public static void injectNavigator(BaseLoginFragment instance, MainToolbarSet mainToolbarSetter) {
        instance.mainToolbarSetter = mainToolbarSetter;
    }

}
