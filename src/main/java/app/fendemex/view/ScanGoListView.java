/*
 * View contract on DialogHost for a scanned-item list: per-position quantity updates, empty and
 * scan start/end states, busy and enabled flags, checkout, and a restriction dialog opened with a
 * restriction plus its item lookup.
 */
package app.fendemex.view;

import app.dialog.host.DialogHost;

import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup;
import com.velnerix.bbm.app.domain.model.fendemex.ProductRestriction;

public interface ScanGoListView extends DialogHost {

    void setVisible(boolean visible);
    void updateQuantity(int position, int quantity);
    void showNoItems();
    void showScanStart();
    void showScanEnd();
    void setBusy(boolean busy);
    void setEnabled(boolean enable);
    void showCheckout();

    void showRestrictionDialog(ProductRestriction restriction, ItemLookup itemLookup);
    void hideRestrictionDialog();
    
}
