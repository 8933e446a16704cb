/*
 * Declares a raw-typed AndroidInjector with a nested AndroidInjector.Factory subtype that adds no
 * members.
 */
package app.injector2;

import dagger.android.AndroidInjector;

public interface DialogSubcomponent extends AndroidInjector {
    interface DialogSubcomponentFactory extends AndroidInjector.Factory {}
}
