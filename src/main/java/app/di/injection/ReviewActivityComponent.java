/*
 * Raw AndroidInjector with a nested Builder that extends the raw AndroidInjector.Factory; neither
 * adds members.
 */
package app.di.injection;

import dagger.android.AndroidInjector;

public interface ReviewActivityComponent extends AndroidInjector {
  public interface Builder extends AndroidInjector.Factory {}
}
