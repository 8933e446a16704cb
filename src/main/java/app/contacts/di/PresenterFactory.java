package app.contacts.di;

import com.zennonix.contactpreferences.presentation.ToggleNotificationsPresenter;

/**
 * Creates {@link ToggleNotificationsPresenter} instances.
 */
public interface PresenterFactory {
    /**
     * PresenterFactoryImpl passes each call straight to its wrapped factory.
     */
    ToggleNotificationsPresenter create();
}
