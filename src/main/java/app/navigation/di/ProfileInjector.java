/*
 * Injector over any Object, with a nested factory type that builds it.
 */
package app.navigation.di;

import dagger.android.AndroidInjector;

public interface ProfileInjector extends AndroidInjector<Object> {

    public interface ProfileInjectorFactory extends AndroidInjector.Factory<Object> {
    }
}
