/*
 * Declares the basket list's adapter base and the callbacks its rows raise. Subclasses fill in
 * showItems and clearItems, and the nested listener carries row and screen actions, several of
 * them keyed by product id strings, back to whatever implements it.
 */
package com.velnerix.bbm.basket.view.list;

import adapter.AdapterContract;

import androidx.recyclerview.widget.ListAdapter;

import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.PromotionType;
import com.velnerix.bbm.app.view.BasketItemQuantityEditText;

import java.util.List;

public abstract class BasketListAdapter extends ListAdapter implements AdapterContract {

    public BasketListAdapter() {
        // ListAdapter compares the old and new lists with the given DiffUtil item callback, so row
        // updates after a list change come from BasketItemDiffCallback's identity and content
        // checks.
        super(new BasketItemDiffCallback());
    }

    public abstract void showItems(List items);

    public abstract void clearItems();

    public interface BasketListListener {

        void onQuantityUpdated(String productId, int newQuantity);

        void onQuantityChanged(String productId);

        void onItemRemoved(String productId);

        void onItemSelected(String productId);

        void showProduct(Product product);

        void showQuantityEditor(BasketItemQuantityEditText editInfo);

        void onClearBasket();

        void onCheckout();

        void onContinueShopping();

        void onRefresh();

        void onRetry();

        void onBack();

        void showLoading();

        void showPromotion(String promotionId, PromotionType promotionType);

        void showError(String message);

        void showMessage(String message);

        void hideLoading();

        // The apply-discount row's tap (the basket screen opens its discount screen).
        void hideLoading7();

        void onVoucherApplied(String codeTxt);
    }
}
