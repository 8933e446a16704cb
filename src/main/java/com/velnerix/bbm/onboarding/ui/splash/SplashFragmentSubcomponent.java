/*
 * Declares the dagger.android injector for SplashFragment and the factory interface that creates
 * it.
 */
package com.velnerix.bbm.onboarding.ui.splash;

import dagger.android.AndroidInjector;

public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
  interface Builder extends AndroidInjector.Factory<SplashFragment> { }
}
