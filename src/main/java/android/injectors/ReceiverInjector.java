/*
 * Injector over any Object, with a nested factory type that builds it.
 */
package android.injectors;

import dagger.android.AndroidInjector;

public interface ReceiverInjector extends AndroidInjector<Object> {

    public interface ReceiverInjectorFactory extends AndroidInjector.Factory<Object> {
    }
}
