/*
 * Declares the basket screen's list adapter contract. Subclasses get ListAdapter's list diffing
 * through BasketItemCallback and must implement the loading, error, clearing and display hooks,
 * while BasketViewListener carries toggle and store events back out.
 */
package app.basket.view;

import androidx.recyclerview.widget.ListAdapter;

import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.app.domain.model.basket.Basket;

import java.util.List;

public abstract class BasketViewBase extends ListAdapter {

    public BasketViewBase() {
        // Every subclass shares this one item callback, which ListAdapter uses to compare the old
        // and new lists when a list is submitted.
        super(new BasketItemCallback());
    }

    public interface BasketViewListener {
        void onToggle(boolean zoneAdded);
        void onStoreSelected(Store storeDetails);
        void onStoreChanged(Store store);
    }

    public abstract void clearBasket();

    public abstract void setLoading(boolean zoneAdded);

    public abstract void showItems(List list, boolean show);

    public abstract void showBasket(List list, Basket basketsource, boolean zoneAdded);

    public abstract void onBasketError();

    public abstract void onBasketLoaded();
}
