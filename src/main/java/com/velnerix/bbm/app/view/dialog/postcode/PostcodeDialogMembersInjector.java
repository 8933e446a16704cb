package com.velnerix.bbm.app.view.dialog.postcode;

import androidx.lifecycle.y0_2;

import dagger.MembersInjector;

public abstract class PostcodeDialogMembersInjector implements MembersInjector<PostcodeDialogFragment> {
  /**
   * Writes the factory straight into the fragment's viewModelFactory field.
   */
  public static void injectViewModelFactory(PostcodeDialogFragment instance,
      y0_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
