/*
 * Builds the BasketItemListener by passing a FendeMexBasketFragment to
 * FendeMexModule.provideBasketItemListener; a null result throws NullPointerException. The class
 * is abstract and offers only this static call.
 */
package fendemex;

import app.fendemex.basket.BasketItemAdapter;

import bbm.scanandgo.basket.view.FendeMexBasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ItemStateFactory implements Factory<BasketItemAdapter.BasketItemListener> {

  public static BasketItemAdapter.BasketItemListener provideItemState(FendeMexModule module,
      FendeMexBasketFragment provider) {
    return Preconditions.checkNotNullFromProvides(module
        .provideBasketItemListener(provider));
  }
}
