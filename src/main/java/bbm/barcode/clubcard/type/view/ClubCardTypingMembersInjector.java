package bbm.barcode.clubcard.type.view;

import dagger.MembersInjector;

import activityview.MessageView;

public abstract class ClubCardTypingMembersInjector implements MembersInjector {

    /**
     * Sets the activity's presenter field to the argument as given.
     */
    public static void injectTypingPresenter(ClubCardTypingActivity inject, MessageView presenter) {
        inject.presenter = presenter;
    }
}
