package com.velnerix.bbm.app.domain.usecase.basket;

import app.async.cancel.Cancelable2;

public interface BasketRemovalCallback extends Cancelable2 {

  void removeItem(String itemId, RemovalListener listener);

  /**
   * Reports removeItem's outcome: onRemovalNetworkError when the server could not be reached,
   * onRetryClicked when it refused the removal (the screen offers a retry), onRemovalSuccess when
   * the line is gone.
   */
  interface RemovalListener {

    void onRemovalNetworkError();

    void onRetryClicked();

    void onRemovalSuccess();
  }
}
