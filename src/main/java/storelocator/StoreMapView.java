package storelocator;

import com.velnerix.bbm.app.base.ScreenNavigator;
import com.velnerix.bbm.app.base.activity.QueueItView;
import com.velnerix.bbm.app.domain.model.Store;

import java.util.List;

/**
 * Adds map and search operations to ScreenNavigator and QueueItView. Coordinates are passed as
 * separate latitude and longitude doubles, and the raw Lists are not type-checked.
 */
public interface StoreMapView extends ScreenNavigator, QueueItView {
    void showStores(List stores);
    void clearMarkers();
    void showStoreDetails(Store store);
    void showPhoneNumber(String str);
    void hideProgress();
    void requestLocationPermission();
    void showPostcode(String str);
    void showMarkers(List stores);
    void showLocation(double latitude, double longitude);
    void setLoading(boolean z);
    void showLocationUpdate(double latitude, double longitude);
    void hideSearch();
    void showSearch();
    void showSearchText(String postCode);
    void close();
    void showResults(List storeResults);
    void hideResults();
    void selectStore(Store store);
    void showMap();
    void showCurrentLocation();
    void enableLocation();
    void showMessage(String str);
    void setZoom(int i);

    // What the store details presenter (store.finder.StoreFinderPresenter) shows.
    boolean isSelectedStore();
    void setSelectedStore(boolean selected);
    void showLoading();
    void showFavouriteStoreMessage();
    void showFavouriteProgress();
    void showFavouriteStoreError();
    void openDialer(String telephoneNumber);
    void openStore(Store store);
    void populateStore(Store store);
    void setAddress(String address);
    void showAddressSection();
    void hideAddressSection();
    void updateCount(int count);
    void openExternalLink(String url);
    void openInternalLink(String url);
    void showOpeningHours(List<Object> openingHours);
    void hideOpeningHours();
    void showOpenInformation(List<Object> openInformation);
    void hideOpenInformation();
    void showPhoneNumbers(List<Object> phoneNumbers);
    void hidePhoneNumbers();
}
