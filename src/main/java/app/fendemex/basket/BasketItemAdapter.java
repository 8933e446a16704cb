package app.fendemex.basket;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.velnerix.bbm.app.view.BasketItemQuantityEditText;

public abstract class BasketItemAdapter extends ListAdapter<BasketListItem, RecyclerView.ViewHolder> {

    /** List adapter for [BasketListItem]s. */
    public BasketItemAdapter() {
        // Each adapter gets its own FendeMexBasketDiffCallback, handed to the superclass
        // constructor.
        super(new FendeMexBasketDiffCallback());
    }

    /** Callback for basket emptied event. */
    public interface BasketEmptyListener {
        void onBasketEmptied();
    }

    /** Callback for basket item interactions. */
    public interface BasketItemListener {
        void onItemClicked(FendeMexBasketProductItem item);
        /**
         * Unlike the other callbacks, this one receives the edit view rather than a
         * FendeMexBasketProductItem.
         */
        void onQuantityEditRequested(BasketItemQuantityEditText view);
        void onQuantityChanged(FendeMexBasketProductItem item, int newQuantity);
        void onItemDeleted(FendeMexBasketProductItem item);
        void onCheckoutClicked();
    }
}
