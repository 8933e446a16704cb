/*
 * Declares loading, refresh, back-press and dismiss callbacks on top of BasketCallbacks.
 */
package app.view;

import app.dialog.host.BasketCallbacks;

public interface AccountView extends BasketCallbacks {
  void showLoading();

  void refresh();

  void onBackPressed();

  void dismiss();
}
