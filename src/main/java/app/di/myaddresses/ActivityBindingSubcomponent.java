/*
 * Declares an injector for MyAddressesFragment together with a nested Builder that serves as its
 * AndroidInjector factory.
 */
package app.di.myaddresses;

import bbm.myaddresses.view.MyAddressesFragment;

import dagger.android.AndroidInjector;

public interface ActivityBindingSubcomponent extends AndroidInjector<MyAddressesFragment> {

  interface Builder extends AndroidInjector.Factory<MyAddressesFragment> {
  }
}
