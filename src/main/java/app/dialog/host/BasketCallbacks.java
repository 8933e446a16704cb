package app.dialog.host;

import app.fendemex.basket.FendeMexProductItem;

/**
 * All callbacks take no arguments except onSelect, which receives the chosen product item.
 */
public interface BasketCallbacks {
    void onDismiss();

    void onEmpty();

    void onGone();

    void onHide();

    void onJump();

    void onLoad();

    void onSelect(FendeMexProductItem fendeMexProductItem);

    void onRefresh();

    void onWait();

    void onZoom();
}
