/*
 * Supplies GoogleApiAvailability from FragmentModule.provideGoogleApiAvailability, which takes no
 * inputs, so this factory holds only the module and no providers. A null module result is raised
 * as an exception.
 */
package app.di5;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  private final FragmentModule module;

  public ProvideGoogleApiAvailabilityFactory(FragmentModule module) {
    this.module = module;
  }

  public static ProvideGoogleApiAvailabilityFactory create(FragmentModule module) {
    return new ProvideGoogleApiAvailabilityFactory(module);
  }

  public static GoogleApiAvailability provideGoogleApiAvailability(FragmentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleApiAvailability());
  }

  /**
   * Calls the module each time; any sharing of the instance is up to the module.
   */
  @Override
  public GoogleApiAvailability get() {
    return provideGoogleApiAvailability(module);
  }
}
