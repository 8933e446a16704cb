/*
 * Dagger member-injection helpers that write a screen loader, a fragment factory and an
 * ExitPresenter straight into FilterFragment fields.
 */
package bbm.filtering.basefiltering.view;

import app.navigation2.FragmentFactory;
import com.velnerix.bbm.app.base.BaseScreenCallbacks;

import dagger.MembersInjector;

import app.exit.ExitPresenter;

public abstract class BaseFilteringViewMembersInjector implements MembersInjector {
  public static void injectFragmentLoader(FilterFragment filterFragment, BaseScreenCallbacks fragmentLoader) {
    filterFragment.fragmentLoader = fragmentLoader;
  }

  public static void injectFragmentNewInstanceProvider(FilterFragment filterFragment,
                                                       FragmentFactory fragmentNewInstanceProvider) {
    filterFragment.fragmentNewInstanceProvider = fragmentNewInstanceProvider;
  }

  /**
   * FilterFragment's presenter field is filled with an ExitPresenter, so that field's type must
   * accept one.
   */
  public static void injectPresenter(FilterFragment filterFragment, ExitPresenter presenter) {
    filterFragment.presenter = presenter;
  }
}
