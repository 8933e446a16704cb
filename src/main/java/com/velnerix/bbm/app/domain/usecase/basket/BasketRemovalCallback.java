package com.velnerix.bbm.app.domain.usecase.basket;

import app.async.cancel.Cancelable2;

public interface BasketRemovalCallback extends Cancelable2 {

  void removeItem(String itemId, RemovalListener listener);

  /**
   * Reports removeItem's outcome: onStarted when the server could not be reached, onRetryClicked
   * when it refused the removal (the screen offers a retry), onRemovalSuccess when the line is
   * gone. Named as the basket presenter implements them; the use case's calls were mended to these.
   */
  interface RemovalListener {

    void onStarted();

    void onRetryClicked();

    void onRemovalSuccess();
  }
}
