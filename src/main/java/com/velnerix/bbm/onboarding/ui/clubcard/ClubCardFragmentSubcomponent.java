/*
 * Dagger Android injector for ClubCardFragment, whose nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.velnerix.bbm.onboarding.ui.clubcard;

import dagger.android.AndroidInjector;

public interface ClubCardFragmentSubcomponent extends AndroidInjector<ClubCardFragment> {
  interface Builder extends AndroidInjector.Factory<ClubCardFragment> {}
}
