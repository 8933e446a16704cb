/*
 * Declares a raw AndroidInjector with a nested Builder extending the raw AndroidInjector.Factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

public interface SearchActivityInjectorSubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {
  }
}
