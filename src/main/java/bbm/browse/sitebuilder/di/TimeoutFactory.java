/*
 * Supplies the module's timeout of 3600 and needs no other input. get boxes the primitive long
 * from proxyProvideTimeoutSeconds into a Long to satisfy Factory<Long>.
 */
package bbm.browse.sitebuilder.di;

import dagger.internal.Factory;

public final class TimeoutFactory implements Factory<Long> {
  private final SiteBuilderModule module;

  public TimeoutFactory(SiteBuilderModule module) {
    this.module = module;
  }

  public static TimeoutFactory create(SiteBuilderModule module) {
    return new TimeoutFactory(module);
  }

  public static long proxyProvideTimeoutSeconds(SiteBuilderModule instance) {
    return instance.provideTimeoutSeconds();
  }

  @Override
  public Long get() {
    return proxyProvideTimeoutSeconds(module);
  }
}
