/*
 * Dagger injector over a raw AndroidInjector, with a matching raw factory.
 */
package app.contacts.di;

import dagger.android.AndroidInjector;

public interface ChildViewInjector extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}
