package com.velnerix.bbm.app.di;

import dagger.android.AndroidInjector;

/**
 * Declares a Dagger injector interface and its abstract builder, both empty.
 */
public interface AndroidSubcomponent extends AndroidInjector {

  abstract class AndroidSubcomponentBuilder extends AndroidInjector.Builder {
  }
}
