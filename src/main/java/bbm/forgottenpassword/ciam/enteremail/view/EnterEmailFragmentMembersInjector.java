/*
 * Static setters that fill an EnterEmailFragment's error callback, toolbar setter and presenter.
 * Each one assigns its argument directly.
 */
package bbm.forgottenpassword.ciam.enteremail.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import app.forgotpassword.ForgotPasswordView;

import dagger.MembersInjector;

public abstract class EnterEmailFragmentMembersInjector implements MembersInjector {

    public static void injectListener(EnterEmailFragment enterEmailFragment, ErrorView.ErrorViewCallback errorViewCallback) {
        enterEmailFragment.errorDispatcherCallback = errorViewCallback;
    }

    public static void injectNavigator(EnterEmailFragment enterEmailFragment, MainToolbarSet mainToolbarSet) {
        enterEmailFragment.mainToolbarSetter = mainToolbarSet;
    }

    /**
     * injectTracker sets the presenter field.
     */
    public static void injectTracker(EnterEmailFragment enterEmailFragment, ForgotPasswordView forgotPasswordView) {
        enterEmailFragment.presenter = forgotPasswordView;
    }
}
