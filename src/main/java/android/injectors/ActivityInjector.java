/*
 * Injector over any Object, with a nested factory type that builds it.
 */
package android.injectors;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector<Object> {

    public interface ActivityInjectorFactory extends AndroidInjector.Factory<Object> {
    }
}
