/*
 * Declares a raw AndroidInjector with a nested Builder serving as its raw factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

public interface DetailActivityInjectorSubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {
  }
}
