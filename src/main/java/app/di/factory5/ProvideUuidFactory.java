/*
 * Supplies a UUID from PlaceSearchModule.provideRequestId. It needs no other dependency, so get
 * calls the static provideUuid with the stored module alone.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

public final class ProvideUuidFactory implements Factory<UUID> {
  private final PlaceSearchModule module;

  public ProvideUuidFactory(PlaceSearchModule module) {
    this.module = module;
  }

  @Override
  public UUID get() {
    return provideUuid(module);
  }

  public static ProvideUuidFactory create(PlaceSearchModule module) {
    return new ProvideUuidFactory(module);
  }

  public static UUID provideUuid(PlaceSearchModule instance) {
    // A null id from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestId());
  }
}
