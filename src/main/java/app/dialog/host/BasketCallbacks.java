/*
 * Declares ten callbacks an implementer must handle; only onSelect carries data, the chosen
 * FendeMexBasketProductItem.
 */
package app.dialog.host;

import app.fendemex.basket.FendeMexBasketProductItem;

public interface BasketCallbacks {
    void onDismiss();

    void onEmpty();

    void onGone();

    void onHide();

    void onJump();

    void onLoad();

    void onSelect(FendeMexBasketProductItem fendeMexProductItem);

    void onHelpUsImprove();

    void onWait();

    void onZoom();
}
