/*
 * View contract on DialogHost for scanning: showing a looked-up item, loading and scan-enabled
 * flags, keyboard hiding, clearing, empty state and refresh.
 */
package app.fendemex.view;

import app.dialog.host.DialogHost;

import com.velnerix.bbm.app.domain.model.fendemex.ItemLookup;

public interface ScanGoView extends DialogHost {

    void showItem(ItemLookup item);
    void setLoading(boolean loading);
    void showScanner();
    void setScanEnabled(boolean allow);
    void hideKeyboard();
    void clearItems();
    void showEmptyState();
    void refresh();
}
