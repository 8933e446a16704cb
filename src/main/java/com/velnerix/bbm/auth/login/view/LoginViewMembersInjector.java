package com.velnerix.bbm.auth.login.view;

import contract.LoginPresenter;

import dagger.MembersInjector;

/**
 * This class shows dependency injection code for setting fields of the login view.
 */
public abstract class LoginViewMembersInjector implements MembersInjector<LoginFragment> {

    /**
     * Writes the field directly, so presenter must not be private in LoginFragment.
     */
    public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
