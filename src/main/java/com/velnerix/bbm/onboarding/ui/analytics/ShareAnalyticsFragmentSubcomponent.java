/*
 * Dagger Android injector for ShareAnalyticsFragment, with a nested Builder that acts as its
 * factory.
 */
package com.velnerix.bbm.onboarding.ui.analytics;

import dagger.android.AndroidInjector;

public interface ShareAnalyticsFragmentSubcomponent extends AndroidInjector<ShareAnalyticsFragment> {
  interface Builder extends AndroidInjector.Factory<ShareAnalyticsFragment> {}
}
