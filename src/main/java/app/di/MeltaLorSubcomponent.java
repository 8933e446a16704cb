package app.di;

import bbm.meltalor.view.BqukMeltaLorActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for BqukMeltaLorActivity. Its Factory creates one injector per activity
 * instance.
 */
public interface MeltaLorSubcomponent extends AndroidInjector<BqukMeltaLorActivity> {

  interface Factory extends AndroidInjector.Factory<BqukMeltaLorActivity> {
  }
}
