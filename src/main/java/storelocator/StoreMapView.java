/*
 * Declares the calls a store screen must accept. Because it extends ScreenNavigator and
 * QueueItView, implementers must supply those members too. Several display calls come in show and
 * hide pairs: opening hours, open information, phone numbers and the address section.
 */
package storelocator;

import com.velnerix.bbm.app.base.ScreenNavigator;
import com.velnerix.bbm.app.base.activity.QueueItView;
import com.velnerix.bbm.app.domain.model.Store;

import java.util.List;

public interface StoreMapView extends ScreenNavigator, QueueItView {
    // The store details screen (StoreDetailsActivity) as its presenter (store.finder
    // .StoreFinderPresenter) drives it.
    void showOpeningHours(List<Object> openingHours);
    void hideOpeningHours();
    void openStore(Store store);
    void setAddress(String address);
    void hideOpenInformation();
    void hidePhoneNumbers();
    void openDialer(String telephoneNumber);
    void showOpenInformation(List<Object> openInformation);
    void showLocation(double latitude, double longitude);
    void setLoading(boolean z);
    void showLocationUpdate(double latitude, double longitude);
    void hideAddressSection();
    void showAddressSection();
    void openExternalLink(String url);
    void close();
    void showPhoneNumbers(List<Object> phoneNumbers);
    void showFavouriteProgress();
    void populateStore(Store store);
    void showLoading();
    void showFavouriteStoreError();
    void showFavouriteStoreMessage();
    void openInternalLink(String url);
    void updateCount(int count);
}
