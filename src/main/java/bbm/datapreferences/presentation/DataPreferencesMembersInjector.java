/*
 * Dagger member-injection helpers that write a navigation handler and a ViewModel factory straight
 * into DataPreferencesFragment fields. Each method does one plain assignment with no null check,
 * so the target fields can't be private.
 */
package bbm.datapreferences.presentation;

import androidx.lifecycle.ViewModelProvider;

import app.navigation3.FragmentNavigationHandler;

import dagger.MembersInjector;

public abstract class DataPreferencesMembersInjector implements MembersInjector {
  public static void injectNavigationHandler(DataPreferencesFragment dataPreferencesFragment,
                                             FragmentNavigationHandler navigationHandler) {
    dataPreferencesFragment.navigationHandler = navigationHandler;
  }

  public static void injectViewModelFactory(DataPreferencesFragment dataPreferencesFragment,
                                            ViewModelProvider.Factory viewModelFactory) {
    dataPreferencesFragment.viewModelFactory = viewModelFactory;
  }
}
