/*
 * Raw AndroidInjector contract with a nested Factory-typed Builder for Dagger.
 */
package app.personaldetails.di;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory { }
}
