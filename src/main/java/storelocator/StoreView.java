package storelocator;

import com.velnerix.bbm.app.base.activity.ActivityView;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.app.net.model.store.StoreCoordinates;

import java.util.List;

/**
 * Screen operations driven through ActivityView. The raw List parameters carry no element type, so
 * the compiler cannot check what callers pass.
 */
public interface StoreView extends ActivityView {
    void clearStores();
    void hideEmptyState();
    void hideLoading();
    void showAddress(String str);
    void showCount(int i);
    void showCoordinates(StoreCoordinates storeCoordinates);
    void showEmptyState();
    void showLoading();
    void showMessage(String str);
    void showStore(Store store);
    void showStoreName(String str);
    void showStores(List list, List list2, List list3);
    void onResume();
}
