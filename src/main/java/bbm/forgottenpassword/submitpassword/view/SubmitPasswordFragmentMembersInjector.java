/*
 * Static setters that fill a SubmitNewPasswordFragment's error dispatcher, toolbar setter,
 * presenter and success dispatcher. Each one assigns its argument directly.
 */
package bbm.forgottenpassword.submitpassword.view;

import submitpasswordcontract.SubmitPasswordPresenterContract;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.TextNotifier;

import dagger.MembersInjector;

public abstract class SubmitPasswordFragmentMembersInjector implements MembersInjector {

    public static void injectListener(SubmitNewPasswordFragment submitNewPasswordFragment, ErrorView errorView) {
        submitNewPasswordFragment.errorDispatcher = errorView;
    }

    public static void injectNavigator(SubmitNewPasswordFragment submitNewPasswordFragment, MainToolbarSet mainToolbarSet) {
        submitNewPasswordFragment.mainToolbarSetter = mainToolbarSet;
    }

    /**
     * injectTracker sets the presenter field.
     */
    public static void injectTracker(SubmitNewPasswordFragment submitNewPasswordFragment, SubmitPasswordPresenterContract submitNewPasswordPresenter) {
        submitNewPasswordFragment.presenter = submitNewPasswordPresenter;
    }

    /**
     * injectPresenter fills successDispatcher with a TextNotifier, not the presenter field.
     */
    public static void injectPresenter(SubmitNewPasswordFragment submitNewPasswordFragment, TextNotifier textNotifier) {
        submitNewPasswordFragment.successDispatcher = textNotifier;
    }
}
