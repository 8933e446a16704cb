/*
 * Raw AndroidInjector subtype plus an empty nested AndroidInjector.Factory subtype, nothing added.
 */
package app.di.injectors2;

import dagger.android.AndroidInjector;

public interface ServiceInjector extends AndroidInjector {

  interface ServiceInjectorFactory extends AndroidInjector.Factory {
  }
}
