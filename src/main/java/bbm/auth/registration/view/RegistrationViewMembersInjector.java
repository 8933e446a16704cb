/*
 * Sets the registration fragment's presenter field to the injected MarketingChannelView, assigning
 * the reference as given.
 */
package bbm.auth.registration.view;

import dagger.MembersInjector;

import marketing2.MarketingChannelView;

public abstract class RegistrationViewMembersInjector implements MembersInjector {

    public static void injectMarketingChannelView(ClubCardRegistrationFragment inject, MarketingChannelView presenter) {
        inject.presenter = presenter;
    }
}
