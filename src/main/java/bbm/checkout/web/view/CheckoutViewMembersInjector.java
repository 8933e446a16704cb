/*
 * Assigns a given CheckoutPresenter to a CheckoutFragment's checkoutPresenter field, injecting it
 * into a fragment that already exists.
 */
package bbm.checkout.web.view;

import dagger.MembersInjector;

import app.checkout.contract.CheckoutPresenter;

@SuppressWarnings("cast")
public abstract class CheckoutViewMembersInjector implements MembersInjector<CheckoutFragment> {

    public static void injectCheckoutPresentasjoner(CheckoutFragment instance,
            CheckoutPresenter presentasjon) {
        instance.checkoutPresenter = presentasjon;
    }
}
