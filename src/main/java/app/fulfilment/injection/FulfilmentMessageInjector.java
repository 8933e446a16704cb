/*
 * Sets the presenter field of a FulfilmentMessageActivity to the given
 * CheckoutActivitySubcomponent by direct assignment in the static injectMembers, with no null
 * check.
 */
package app.fulfilment.injection;

import app.di.injection.CheckoutActivitySubcomponent;

import bbm.fulfilmentmessage.view.FulfilmentMessageActivity;

import dagger.MembersInjector;

public abstract class FulfilmentMessageInjector implements MembersInjector<FulfilmentMessageActivity> {
  public static void injectMembers(FulfilmentMessageActivity instance, CheckoutActivitySubcomponent presenter) {
    instance.presenter = presenter;
  }
}
