package bbm.auth.registration.view;

import dagger.MembersInjector;

import marketing2.MarketingChannelView;

public abstract class RegistrationViewMembersInjector implements MembersInjector {

    /**
     * Assigns the presenter to the fragment's marketing channel field.
     */
    public static void injectMarketingChannelView(RegistrationFragment inject, MarketingChannelView presenter) {
        inject.marketingChannelView = presenter;
    }
}
