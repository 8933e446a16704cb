package com.velnerix.bbm.auth.emailverification.view;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import emailverification.Presenter;

/**
 * This class shows dependency injection code for setting fields of the email verification view.
 */
public abstract class EmailVerificationViewMembersInjector implements MembersInjector<EmailVerificationFragment> {

    /**
     * These write fields directly, so presenter and toolbarSetter must stay visible to this
     * package, and they are unset until these methods run.
     */
    public static void injectPresenter(EmailVerificationFragment instance, Presenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRouter(EmailVerificationFragment instance,
            MainToolbarSet toolbarSetter) {
        instance.toolbarSetter = toolbarSetter;
    }
}
