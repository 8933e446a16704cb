package base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

/**
 * Static setter for the view model factory BaseFragment declares.
 */
public abstract class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
