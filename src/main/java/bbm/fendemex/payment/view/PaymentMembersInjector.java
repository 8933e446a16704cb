/*
 * Static setters that store the PaymentContract presenter and the toolbar setter into a
 * PaymentFragment, each independent of the other and of call order.
 */
package bbm.fendemex.payment.view;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

import payment.PaymentContract;

public abstract class PaymentMembersInjector
	implements MembersInjector<PaymentFragment>
{
	public static void injectPresenter(PaymentFragment instance, PaymentContract presenter)
	{
		instance.presenter = presenter;
	}

	public static void injectNavigator(PaymentFragment instance, MainToolbarSet mainToolbarSetter)
	{
		instance.mainToolbarSetter = mainToolbarSetter;
	}
}
