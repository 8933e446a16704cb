package com.velnerix.bbm.app.domain.usecase.basket;

import app.async.cancel.Cancelable2;

public interface BasketRemovalCallback extends Cancelable2 {

  void removeItem(String itemId, RemovalListener listener);

  /**
   * Reports removeItem progress: a start signal and a success or failure outcome.
   */
  interface RemovalListener {

    void onStarted();

    void onSuccess();

    void onFailure();
  }
}
