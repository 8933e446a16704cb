/*
 * Assigns a given CheckoutContract to a FulfilmentFragment's fulfilmentPresenter field, injecting
 * it into a fragment that already exists.
 */
package bbm.checkout.web.fulfilment.view;

import dagger.MembersInjector;

import app.checkout.contract.CheckoutContract;

@SuppressWarnings("cast")
public abstract class FulfilmentViewMembersInjector implements MembersInjector<FulfilmentFragment> {

    public static void injectFulfilmentPresentasjoner(FulfilmentFragment instance,
            CheckoutContract presentasjon) {
        instance.fulfilmentPresenter = presentasjon;
    }
}
