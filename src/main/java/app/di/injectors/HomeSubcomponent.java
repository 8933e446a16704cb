/*
 * Declares an AndroidInjector subcomponent whose nested Builder is an AndroidInjector.Factory.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

public interface HomeSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }

}
