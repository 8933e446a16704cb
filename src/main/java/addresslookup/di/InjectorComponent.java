/*
 * Declares a raw AndroidInjector component together with its matching raw injector factory type.
 */
package addresslookup.di;

import dagger.android.AndroidInjector;

public interface InjectorComponent
        extends AndroidInjector {
  interface ComponentFactory extends AndroidInjector.Factory {
    
  }
}
