/*
 * Supplies a d_2 through Dagger. get() takes the activity from the raw provider, casts it to
 * BqukMeltaLorActivity and passes it to MeltaLorModule.provideMonthPicker. No instance is kept, so
 * every get() makes a fresh module call.
 */
package app.di;

import bbm.meltalor.di.MeltaLorModule;
import bbm.meltalor.view.BqukMeltaLorActivity;

import com.whiteelephant.monthpicker.a_2.d_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityMonthPickerFactory implements Factory<d_2> {
  private final MeltaLorModule module;

  private final javax.inject.Provider provider;

  public ActivityMonthPickerFactory(MeltaLorModule module, javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ActivityMonthPickerFactory create(MeltaLorModule module,
      javax.inject.Provider provider) {
    return new ActivityMonthPickerFactory(module, provider);
  }

  public static d_2 provideMonthPicker(MeltaLorModule module,
      BqukMeltaLorActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideMonthPicker(activity));
  }

  @Override
  public d_2 get() {
    // A provider that yields anything other than a BqukMeltaLorActivity fails here with
    // ClassCastException.
    return provideMonthPicker(module, (BqukMeltaLorActivity) provider.get());
  }
}
