/*
 * Declares add, replace and remove fragment operations, with back-stack and title-change flags.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
  void addFragment(Fragment fragment, boolean changeTitle);
  void replaceFragment(Fragment fragment, boolean addToBackStack, boolean changeTitle);
  void removeFragment(Fragment fragment);
}
