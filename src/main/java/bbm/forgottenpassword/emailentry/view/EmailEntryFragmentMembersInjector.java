/*
 * Static setters that fill a ForgottenPasswordEmailFragment's toolbar setter and presenter.
 */
package bbm.forgottenpassword.emailentry.view;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import emailentry.EmailEntryPresenter;

public abstract class EmailEntryFragmentMembersInjector implements MembersInjector {

    public static void injectNavigator(ForgottenPasswordEmailFragment forgottenPasswordEmailFragment, MainToolbarSet mainToolbarSet) {
        forgottenPasswordEmailFragment.mainToolbarSetter = mainToolbarSet;
    }

    /**
     * injectTracker sets the presenter field from an EmailEntryPresenter.
     */
    public static void injectTracker(ForgottenPasswordEmailFragment forgottenPasswordEmailFragment, EmailEntryPresenter emailEntryPresenter) {
        forgottenPasswordEmailFragment.presenter = emailEntryPresenter;
    }
}
