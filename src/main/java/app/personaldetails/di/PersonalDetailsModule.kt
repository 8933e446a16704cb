/*
 * Dagger bindings for the personal details screen, drawn from the fragment's arguments and its
 * host activity, so they resolve only once the fragment is attached and its arguments are set.
 */
package app.personaldetails.di

import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import bbm.personaldetails.presentation.PersonalDetailsFragment
import com.velnerix.bbm.app.domain.model.CustomerData
import dagger.Provides
import app.navigation3.FragmentNavigationHandler

class PersonalDetailsModule {

    @Provides
    fun provideCustomerData(fragment: PersonalDetailsFragment): CustomerData {
        // Throws if there are no arguments or if no CustomerData is stored under this key.
        return fragment.requireArguments().getParcelable<CustomerData>(
            "INTENT_EXTRA_CUSTOMER_DATA",
        )!!
    }

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet = mainToolbarSetter

    @Provides
    fun provideMainToolbarCallback(fragment: PersonalDetailsFragment): MainToolbarSet.ToolbarCallback2 {
        // Throws if the activity is null or does not implement the callback interface; the same
        // holds for the navigation handler below.
        return fragment.activity as MainToolbarSet.ToolbarCallback2
    }

    @Provides
    fun provideFragmentNavigationHandler(fragment: PersonalDetailsFragment): FragmentNavigationHandler {
        return fragment.activity as FragmentNavigationHandler
    }
}
