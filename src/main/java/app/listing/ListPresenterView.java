/*
 * Extends ListPresenter2 with three display states: items, empty and loading.
 */
package app.listing;

import com.velnerix.bbm.app.lists.presenter.ListPresenter2;

public interface ListPresenterView extends ListPresenter2 {
  public void showItems();
  
  public void showEmpty();
  
  public void showLoading();
}
