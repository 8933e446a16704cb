/*
 * Declares a raw-typed AndroidInjector with a nested AndroidInjector.Factory subtype that adds no
 * members.
 */
package app.injector2;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector {
    interface SubcomponentFactory extends AndroidInjector.Factory {}
}
