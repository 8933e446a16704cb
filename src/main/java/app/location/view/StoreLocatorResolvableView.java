/*
 * Callbacks a store-locator screen implements on top of DialogHost: loading, unavailable or empty
 * results, the location-request flag, denied permission, dialog dismissal and a resolution prompt.
 */
package app.location.view;

import app.dialog.host.DialogHost;

import com.google.android.gms.common.api.ResolvableApiException;

public interface StoreLocatorResolvableView extends DialogHost {

    void showLoading();
    void hideLoading5();

    void showLocationUnavailable();
    void showServiceUnavailable();
    void showNoStores();

    void setRequestingLocation(boolean loading);

    void showPermissionDenied();
    void dismissDialog();

    void showResolutionRequired(ResolvableApiException exception);
}
