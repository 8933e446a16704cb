/*
 * Declares an AndroidInjector component whose nested Builder serves as its injector factory.
 */
package app.di5;

import dagger.android.AndroidInjector;

public interface ActivityComponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
