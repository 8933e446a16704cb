/*
 * Abstraction that hands out ContactPreferencesViewModel instances to the view-model wiring.
 */
package app.contacts.di;

import com.zennonix.contactpreferences.presentation.ContactPreferencesViewModel;

/**
 * Creates {@link ContactPreferencesViewModel} instances.
 */
public interface PresenterFactory {
    ContactPreferencesViewModel create();
}
