/*
 * Declares a callback that supplies a NavCommand for a given Fragment.
 */
package app.di.factories2;

import androidx.fragment.app.Fragment;

import com.velnerix.bbm.app.base.navigation.NavCommand;

public interface FragmentNavigator {
    NavCommand getNavigator(Fragment fragment);
}
