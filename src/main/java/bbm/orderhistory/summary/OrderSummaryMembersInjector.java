/*
 * One static setter that stores a FragmentFactory into the fragmentNewInstanceProvider field of a
 * PurchasesSummaryFragment.
 */
package bbm.orderhistory.summary;

import app.navigation2.FragmentFactory;

import dagger.MembersInjector;

public abstract class OrderSummaryMembersInjector
	implements MembersInjector<PurchasesSummaryFragment>
{
	public static void injectFragmentProvider(PurchasesSummaryFragment instance, FragmentFactory fragmentProvider)
	{
		instance.fragmentNewInstanceProvider = fragmentProvider;
	}
}
