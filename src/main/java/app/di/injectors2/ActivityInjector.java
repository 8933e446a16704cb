/*
 * Raw AndroidInjector subtype with an empty nested AndroidInjector.Factory subtype; adds no
 * methods.
 */
package app.di.injectors2;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector {

  interface ActivityInjectorFactory extends AndroidInjector.Factory {
  }
}
