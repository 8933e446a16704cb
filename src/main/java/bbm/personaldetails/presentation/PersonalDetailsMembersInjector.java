/*
 * Static setters that store a list of actions, a navigation handler, a ViewModelProvider.Factory
 * and the customer data into a PersonalDetailsFragment. The list is stored by reference as a raw
 * List, so any later change its owner makes shows up in the fragment.
 */
package bbm.personaldetails.presentation;

import androidx.lifecycle.ViewModelProvider;

import app.navigation3.FragmentNavigationHandler;

import com.velnerix.bbm.app.domain.model.CustomerData;

import dagger.MembersInjector;

import java.util.List;

public abstract class PersonalDetailsMembersInjector
	implements MembersInjector<PersonalDetailsFragment>
{
	public static void injectItems(PersonalDetailsFragment instance, List actions)
	{
		instance.actions = actions;
	}

	public static void injectUseCase(PersonalDetailsFragment instance, FragmentNavigationHandler navigationHandler)
	{
		instance.navigationHandler = navigationHandler;
	}

	public static void injectLifecycleFactory(PersonalDetailsFragment instance, ViewModelProvider.Factory viewModelFactory)
	{
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectCustomerData(PersonalDetailsFragment instance, CustomerData customerData)
	{
		instance.customerData = customerData;
	}
}
