/*
 * Static setters that fill a ResetPasswordCodeFragment's error and success callbacks, presenter
 * and toolbar setter. Error and success callbacks go into separate fields.
 */
package bbm.forgottenpassword.ciam.entercode.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.TextNotifier;

import app.ui.forgottenpassword.ResetPasswordView;

import dagger.MembersInjector;

public abstract class EnterCodeFragmentMembersInjector implements MembersInjector {

    public static void injectListener(ResetPasswordCodeFragment resetPasswordCodeFragment, ErrorView.ErrorViewCallback errorViewCallback) {
        resetPasswordCodeFragment.errorDispatcherCallback = errorViewCallback;
    }

    /**
     * injectTracker sets the presenter field from a ResetPasswordView.
     */
    public static void injectTracker(ResetPasswordCodeFragment resetPasswordCodeFragment, ResetPasswordView resetPasswordCodeView) {
        resetPasswordCodeFragment.presenter = resetPasswordCodeView;
    }

    /**
     * injectPresenter fills successDispatcherCallback, not the presenter field.
     */
    public static void injectPresenter(ResetPasswordCodeFragment resetPasswordCodeFragment, TextNotifier.TextNotifierCallback textNotifierCallback) {
        resetPasswordCodeFragment.successDispatcherCallback = textNotifierCallback;
    }

    public static void injectNavigator(ResetPasswordCodeFragment resetPasswordCodeFragment, MainToolbarSet mainToolbarSet) {
        resetPasswordCodeFragment.toolbarSetter = mainToolbarSet;
    }
}
