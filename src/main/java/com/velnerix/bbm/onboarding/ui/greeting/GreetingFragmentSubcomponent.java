/*
 * Declares the dagger.android injector for GreetingFragment and the factory interface that creates
 * it.
 */
package com.velnerix.bbm.onboarding.ui.greeting;

import dagger.android.AndroidInjector;

public interface GreetingFragmentSubcomponent extends AndroidInjector<GreetingFragment> {
  interface Builder extends AndroidInjector.Factory<GreetingFragment> { }
}
