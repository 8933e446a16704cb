/*
 * Declares an AndroidInjector subcomponent, with its Builder as a raw AndroidInjector.Factory.
 */
package app.di.profile;

import dagger.android.AndroidInjector;

public interface AddressSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
