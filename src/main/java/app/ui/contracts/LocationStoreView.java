/*
 * View contract for a location-based store screen. It covers the busy state, a location message
 * with the user's position, a store or its details, an empty result, and finishing the screen.
 */
package app.ui.contracts;

import com.velnerix.bbm.app.base.activity.ActivityView;
import com.velnerix.bbm.app.domain.model.Store;
import com.velnerix.bbm.place.model.Location;

public interface LocationStoreView extends ActivityView {

    void setBusy(boolean isBusy);

    void showLocationMessage(String message, Location userLocation);

    void showStore(Store store);

    void refresh();

    void showEmpty();

    void finish();

    void onCreate();

    void showStoreDetails(Store store);
}
