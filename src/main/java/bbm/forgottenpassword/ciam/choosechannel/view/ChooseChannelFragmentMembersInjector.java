/*
 * Static setters that fill a ChooseChannelFragment's error callback, presenter and toolbar setter.
 * Each one assigns its argument directly.
 */
package bbm.forgottenpassword.ciam.choosechannel.view;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import forgottenpassword.views.ForgottenPasswordView;

public abstract class ChooseChannelFragmentMembersInjector implements MembersInjector {

    public static void injectListener(ChooseChannelFragment chooseChannelFragment, ErrorView.ErrorViewCallback errorViewCallback) {
        chooseChannelFragment.errorDispatcherCallback = errorViewCallback;
    }

    /**
     * injectTracker sets the presenter field from a ForgottenPasswordView.
     */
    public static void injectTracker(ChooseChannelFragment chooseChannelFragment, ForgottenPasswordView forgottenPasswordView) {
        chooseChannelFragment.presenter = forgottenPasswordView;
    }

    public static void injectNavigator(ChooseChannelFragment chooseChannelFragment, MainToolbarSet mainToolbarSet) {
        chooseChannelFragment.toolbarSetter = mainToolbarSet;
    }
}
