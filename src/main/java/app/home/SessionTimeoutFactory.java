/*
 * Supplies a Long taken from HomeModule.provideCacheDuration; it has no dependencies beyond the
 * module.
 */
package app.home;

import dagger.internal.Factory;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class SessionTimeoutFactory implements Factory<Long> {
  private final HomeModule module;

  public SessionTimeoutFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    // The primitive long from the static method is autoboxed to Long here. No null check is needed
    // because a primitive cannot be null.
    return provideSessionTimeout(module);
  }

  public static SessionTimeoutFactory create(HomeModule module) {
    return new SessionTimeoutFactory(module);
  }

  public static long provideSessionTimeout(HomeModule instance) {
    return instance.provideCacheDuration();
  }
}
