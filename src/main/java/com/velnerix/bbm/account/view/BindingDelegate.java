/*
 * Static methods each assign one dependency to a distinct field of an AddMobileNumberBottomSheet,
 * so they may run in any order and each overwrites only its own field. Arguments are stored
 * unchecked, null included. Names do not track fields: injectPresenter sets successDispatcher,
 * while presenter is filled by injectDetailView with a FormListener.
 */
package com.velnerix.bbm.account.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.TextNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import app.onboarding.view.FormListener;

public abstract class BindingDelegate implements MembersInjector<AddMobileNumberBottomSheet> {
    public static void injectAndroidInjector(AddMobileNumberBottomSheet addMobileNumberBottomSheet, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        addMobileNumberBottomSheet.androidInjector = dispatchingAndroidInjector;
    }

    public static void injectBrowseView(AddMobileNumberBottomSheet addMobileNumberBottomSheet, ErrorView errorView) {
        addMobileNumberBottomSheet.errorDispatcher = errorView;
    }

    public static void injectDetailView(AddMobileNumberBottomSheet addMobileNumberBottomSheet, FormListener formListener) {
        addMobileNumberBottomSheet.presenter = formListener;
    }

    public static void injectPresenter(AddMobileNumberBottomSheet addMobileNumberBottomSheet, TextNotifier textNotifier) {
        addMobileNumberBottomSheet.successDispatcher = textNotifier;
    }
}
