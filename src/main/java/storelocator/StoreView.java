/*
 * Extends ActivityView with two kinds of calls. Some are hooks named on…, such as
 * onFavouriteClicked and onResume, and others are display calls, such as showAddress and
 * showStoreDetails.
 */
package storelocator;

import com.velnerix.bbm.app.base.activity.ActivityView;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.app.net.model.store.StoreCoordinates;

import java.util.List;

public interface StoreView extends ActivityView {
    void cancelUpdate();
    void onShowOnMapClicked();
    void onCallStoreClicked();
    void onDirectionsClicked();
    void onFavouriteClicked();
    void onError13();
    void hideLoading();
    void showAddress(String str);
    void showCount(int i);
    void onStoreCoordinatesReceived(StoreCoordinates storeCoordinates);
    void showLoading();
    void showMessage(String str);
    void onStoreLoaded(Store store);
    void showStoreName(String str);
    /**
     * All three lists are typed List<Object>, so their element types rest on agreement between
     * caller and implementer.
     */
    void showStoreDetails(List<Object> openHours, List<Object> openInformation, List<Object> phone);
    void onResume();
}
