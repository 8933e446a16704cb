/*
 * Dagger member-injection helper that stores a FeatureLoginView in the presenter field of a
 * ClubCardFragment2.
 */
package app.account.view;

import dagger.MembersInjector;

import app.feature.login.FeatureLoginView;

public abstract class AccountViewMembersInjector implements
    MembersInjector<ClubCardFragment2> {
  public static void injectAccountField(ClubCardFragment2 instance,
      FeatureLoginView accountField) {
    instance.presenter = accountField;
  }
}
