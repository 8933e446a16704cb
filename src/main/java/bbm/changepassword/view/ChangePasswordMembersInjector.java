/*
 * Static injection points for a ChangePasswordFragment. An error view callback, the main toolbar
 * set and a ReviewScreenView presenter are each written straight into a field. Nothing is
 * validated, so a null argument is stored as given, and the methods can run in any order.
 */
package bbm.changepassword.view;

import app.review.screen.ReviewScreenView;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

public abstract class ChangePasswordMembersInjector implements MembersInjector<ChangePasswordFragment> {
    public static void injectErrorView(ChangePasswordFragment changePasswordFragment, ErrorView.ErrorViewCallback errorViewCallback) {
        changePasswordFragment.errorDispatcherCallback = errorViewCallback;
    }

    public static void injectNavigator(ChangePasswordFragment changePasswordFragment, MainToolbarSet mainToolbarSet) {
        changePasswordFragment.mainToolbarSet = mainToolbarSet;
    }

    public static void injectAnalytics(ChangePasswordFragment changePasswordFragment, ReviewScreenView reviewScreenView) {
        changePasswordFragment.presenter = reviewScreenView;
    }
}
