/*
 * One static setter that stores the ViewModelFactory into the viewModelFactory field of a
 * PrivacyPolicyActivity.
 */
package bbm.privacypolicy.presentation;

import app.contacts.di.ViewModelFactory;

import dagger.MembersInjector;

public abstract class PrivacyPolicyMembersInjector
	implements MembersInjector<PrivacyPolicyActivity>
{
	public static void injectViewModel(PrivacyPolicyActivity instance, ViewModelFactory viewModelFactory)
	{
		instance.viewModelFactory = viewModelFactory;
	}
}
