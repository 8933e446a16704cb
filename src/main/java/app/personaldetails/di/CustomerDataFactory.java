/*
 * Holds one static helper that asks PersonalDetailsModule for CustomerData tied to a fragment.
 */
package app.personaldetails.di;

import bbm.personaldetails.presentation.PersonalDetailsFragment;

import com.velnerix.bbm.app.domain.model.CustomerData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CustomerDataFactory implements Factory {
    
    public static CustomerData provideCustomerData(PersonalDetailsModule module, PersonalDetailsFragment fragment) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideCustomerData(fragment));
    }
}
