/*
 * Static setters that fill a ResetPasswordSuccessFragment's presenter and toolbar setter.
 */
package bbm.forgottenpassword.ciam.success.view;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import weltevex.ScreenContract;

public abstract class SuccessFragmentMembersInjector implements MembersInjector {

    /**
     * injectTracker sets the presenter field from a ScreenContract.
     */
    public static void injectTracker(ResetPasswordSuccessFragment resetPasswordSuccessFragment, ScreenContract screenContract) {
        resetPasswordSuccessFragment.presenter = screenContract;
    }

    public static void injectNavigator(ResetPasswordSuccessFragment resetPasswordSuccessFragment, MainToolbarSet mainToolbarSet) {
        resetPasswordSuccessFragment.toolbarSetter = mainToolbarSet;
    }
}
