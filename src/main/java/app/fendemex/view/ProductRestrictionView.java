/*
 * View contract, on top of BasketCallbacks, for showing a restricted item with its lookup, a
 * restriction message, and showing or hiding restrictions.
 */
package app.fendemex.view;

import app.dialog.host.BasketCallbacks;

import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup;
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction;

public interface ProductRestrictionView extends BasketCallbacks{
    void showRestrictedItem(ProductRestriction restriction, ItemLookup itemLookup);
    void showRestrictionMessage(String message);
    void showRestrictions();
    void hideRestrictions();
}
