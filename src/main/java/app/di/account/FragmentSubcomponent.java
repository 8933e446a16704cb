/*
 * Declares a raw AndroidInjector subcomponent with a nested raw AndroidInjector.Factory builder.
 */
package app.di.account;

import dagger.android.AndroidInjector;

public interface FragmentSubcomponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }

}
