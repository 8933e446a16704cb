/*
 * Static setters that fill a CreateNewPasswordFragment's error callback, toolbar setter and
 * presenter. Each one assigns its argument directly.
 */
package bbm.forgottenpassword.ciam.createpassword.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import app.resetpassword.view.ResetPasswordView;

import dagger.MembersInjector;

public abstract class CreatePasswordFragmentMembersInjector implements MembersInjector {

    public static void injectListener(CreateNewPasswordFragment createNewPasswordFragment, ErrorView.ErrorViewCallback errorViewCallback) {
        createNewPasswordFragment.errorDispatcherCallback = errorViewCallback;
    }

    public static void injectNavigator(CreateNewPasswordFragment createNewPasswordFragment, MainToolbarSet mainToolbarSet) {
        createNewPasswordFragment.mainToolbarSetter = mainToolbarSet;
    }

    /**
     * injectTracker sets the presenter field from a ResetPasswordView.
     */
    public static void injectTracker(CreateNewPasswordFragment createNewPasswordFragment, ResetPasswordView resetPasswordView) {
        createNewPasswordFragment.presenter = resetPasswordView;
    }
}
