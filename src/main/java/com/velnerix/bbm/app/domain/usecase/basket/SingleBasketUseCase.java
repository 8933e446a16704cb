/*
 * Abstract BasePresenter subclass whose execute delivers a single Basket to a SingleBasketCallback
 * through onBasketReceived.
 */
package com.velnerix.bbm.app.domain.usecase.basket;

import com.velnerix.bbm.app.domain.model.basket.Basket;

import app.async.cancel.BasePresenter;
import app.async.cancel.Callback2;

public abstract class SingleBasketUseCase extends BasePresenter {

  public abstract void execute(SingleBasketCallback callback);

  public interface SingleBasketCallback extends Callback2 {

    void onBasketReceived(Basket basket);
  }
}
