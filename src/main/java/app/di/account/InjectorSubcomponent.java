/*
 * Declares a raw AndroidInjector subcomponent whose nested Builder extends
 * AndroidInjector.Factory.
 */
package app.di.account;

import dagger.android.AndroidInjector;

public interface InjectorSubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {}
}
