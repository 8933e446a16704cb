/*
 * Dagger providers for the contact preferences screen, several of which come from casting the
 * fragment's host activity.
 */
package app.contacts.di

import androidx.lifecycle.ViewModel
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarSetForwarder
import com.zennonix.contactpreferences.presentation.ContactPreferencesFragment
import dagger.Provides
import app.navigation3.FragmentNavigationHandler

class ContactPreferencesToolbarModule {

    @Provides
    fun provideToolbarSetter(mainToolbarSetter: ToolbarSetForwarder): MainToolbarSet =
        mainToolbarSetter

    /**
     * Throws if the activity is null or does not implement ToolbarCallback2, and
     * provideNavigationHandler casts the same way.
     */
    @Provides
    fun provideToolbarCallback(fragment: ContactPreferencesFragment) =
        fragment.activity as MainToolbarSet.ToolbarCallback2

    @Provides
    fun provideViewModelFactory(assistedFactory: PresenterFactory): ViewModelFactory =
        object : ViewModelFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create() as T
        }

    @Provides
    fun provideNavigationHandler(fragment: ContactPreferencesFragment) =
        fragment.activity as FragmentNavigationHandler
}
