/*
 * Adapts a ToggleNotificationsPresenterFactory to the PresenterFactory interface. wrap() packs one
 * adapter into a Dagger InstanceFactory, which returns that same adapter on every get().
 */
package app.contacts.di;

import com.zennonix.contactpreferences.presentation.ContactPreferencesViewModel;
import com.zennonix.contactpreferences.presentation.ToggleNotificationsPresenterFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PresenterFactoryImpl implements PresenterFactory {
    private final ToggleNotificationsPresenterFactory factory;

    PresenterFactoryImpl(ToggleNotificationsPresenterFactory factory) {
        this.factory = factory;
    }

    @Override public ContactPreferencesViewModel create() {
        // Delegates each call to the wrapped factory, so whether instances are new or shared
        // depends on it.
        return factory.create();
    }

    public static Provider<PresenterFactory> wrap(ToggleNotificationsPresenterFactory factory) {
        PresenterFactoryImpl presenterFactory = new PresenterFactoryImpl(factory);
        return InstanceFactory.create(presenterFactory);
    }
}
