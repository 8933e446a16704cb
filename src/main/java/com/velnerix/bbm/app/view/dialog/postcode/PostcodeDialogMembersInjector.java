/*
 * Dagger member-injection helper that writes the given ViewModel factory straight into the
 * fragment's viewModelFactory field.
 */
package com.velnerix.bbm.app.view.dialog.postcode;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public abstract class PostcodeDialogMembersInjector implements MembersInjector<PostcodeDialogFragment> {
  public static void injectViewModelFactory(PostcodeDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
