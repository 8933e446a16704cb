/*
 * Dagger member-injection helpers for EditPersonalDetailsFragment. Each static method performs a
 * single direct field write with no null check, so a null argument is stored as is, and the target
 * fields can't be private.
 */
package bbm.editpersonaldetails.view;

import app.form.adapter.FormFieldAdapter;
import app.navigation3.FragmentNavigationHandler;
import app.ui.res.AddressView;
import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.TextNotifier;

import dagger.MembersInjector;

public abstract class EditPersonalDetailsViewMembersInjector implements MembersInjector {
  public static void injectFormAdapter(EditPersonalDetailsFragment editPersonalDetailsFragment,
                                       FormFieldAdapter formAdapter) {
    editPersonalDetailsFragment.formAdapter = formAdapter;
  }

  public static void injectFragmentNavigationHandler(EditPersonalDetailsFragment editPersonalDetailsFragment,
                                                     FragmentNavigationHandler fragmentNavigationHandler) {
    editPersonalDetailsFragment.fragmentNavigationHandler = fragmentNavigationHandler;
  }

  /**
   * The parameter toolbarSetter is written to the field mainToolbarSetter; the names differ.
   */
  public static void injectToolbarSetter(EditPersonalDetailsFragment editPersonalDetailsFragment,
                                         MainToolbarSet toolbarSetter) {
    editPersonalDetailsFragment.mainToolbarSetter = toolbarSetter;
  }

  /**
   * Takes an AddressView, so whatever is bound as this fragment's presenter must be an
   * AddressView.
   */
  public static void injectPresenter(EditPersonalDetailsFragment editPersonalDetailsFragment,
                                     AddressView presenter) {
    editPersonalDetailsFragment.presenter = presenter;
  }

  public static void injectSuccessDispatcherCallback(EditPersonalDetailsFragment editPersonalDetailsFragment,
                                                     TextNotifier.TextNotifierCallback successDispatcherCallback) {
    editPersonalDetailsFragment.successDispatcherCallback = successDispatcherCallback;
  }
}
