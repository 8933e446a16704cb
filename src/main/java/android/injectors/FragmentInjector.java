/*
 * Injector over any Object, with a nested factory type that builds it.
 */
package android.injectors;

import dagger.android.AndroidInjector;

public interface FragmentInjector extends AndroidInjector<Object> {

    public interface FragmentInjectorFactory extends AndroidInjector.Factory<Object> {
    }
}
