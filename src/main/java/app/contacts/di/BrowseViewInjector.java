/*
 * Dagger injector interface that injects members into a ContactPreferencesFragment.
 */
package app.contacts.di;

import com.zennonix.contactpreferences.presentation.ContactPreferencesFragment;

import dagger.android.AndroidInjector;

public interface BrowseViewInjector extends AndroidInjector<ContactPreferencesFragment> {

    /**
     * Factory Dagger calls with the fragment instance to create this injector.
     */
    interface Builder extends AndroidInjector.Factory<ContactPreferencesFragment> {
    }
}
