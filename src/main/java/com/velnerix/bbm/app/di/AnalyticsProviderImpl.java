/*
 * Reports a fixed list of analytics providers, APPSFLYER then TEALIUM, in a new array on every
 * call.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.analytics.AnalyticsProvider;
import com.velnerix.bbm.app.analytics.ProviderSource;

public final class AnalyticsProviderImpl implements ProviderSource {
   @Override
   public AnalyticsProvider[] getProviders() {
      return new AnalyticsProvider[]{AnalyticsProvider.APPSFLYER, AnalyticsProvider.TEALIUM};
   }

   /**
    * Package-private constructor, so only code in this package, such as AnalyticsModule, can
    * create instances.
    */
   AnalyticsProviderImpl() {}
}
