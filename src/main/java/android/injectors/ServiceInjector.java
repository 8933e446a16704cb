/*
 * Injector over any Object, with a nested factory type that builds it.
 */
package android.injectors;

import dagger.android.AndroidInjector;

public interface ServiceInjector extends AndroidInjector<Object> {

    public interface ServiceInjectorFactory extends AndroidInjector.Factory<Object> {
    }
}
