/*
 * Adds showing and hiding an empty state to the DialogHost contract.
 */
package app.view;

import app.dialog.host.DialogHost;

public interface ProductView extends DialogHost {
  void showEmpty();

  void hideEmpty();
}
