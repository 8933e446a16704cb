/*
 * Raw AndroidInjector subtype whose nested factory type extends AndroidInjector.Factory unchanged.
 */
package app.di.injectors2;

import dagger.android.AndroidInjector;

public interface FragmentInjector extends AndroidInjector {

  interface FragmentInjectorFactory extends AndroidInjector.Factory {
  }
}
