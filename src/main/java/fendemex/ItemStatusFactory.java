/*
 * Builds the BasketEmptyListener by passing a FendeMexBasketFragment to
 * FendeMexModule.provideBasketEmptyListener, throwing NullPointerException if it returns null. The
 * abstract class exposes only this static method.
 */
package fendemex;

import app.fendemex.basket.BasketItemAdapter;

import bbm.scanandgo.basket.view.FendeMexBasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ItemStatusFactory implements Factory<BasketItemAdapter.BasketEmptyListener> {

  public static BasketItemAdapter.BasketEmptyListener provideItemStatus(FendeMexModule module,
      FendeMexBasketFragment provider) {
    return Preconditions.checkNotNullFromProvides(module
        .provideBasketEmptyListener(provider));
  }
}
