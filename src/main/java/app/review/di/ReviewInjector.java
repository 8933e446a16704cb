/*
 * Injector over any Object, with a nested factory type that builds it.
 */
package app.review.di;

import dagger.android.AndroidInjector;

public interface ReviewInjector extends AndroidInjector<Object> {

    public interface ReviewInjectorFactory extends AndroidInjector.Factory<Object> {
    }
}
