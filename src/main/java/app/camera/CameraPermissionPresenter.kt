/*
 * Handles a camera permission step before the FendeMex scanner: refresh asks the requester for
 * permission with this presenter as callback, and the callbacks then navigate onward or toggle the
 * view's empty state. Back navigation and dismissal are handled here too, and dismissal only sends
 * an analytics event.
 */
package app.camera

import analytics.tracking.EventListener
import app.dialog.host.DefaultFendeMexCallbacks
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.camera2.CameraPermissionRequester
import app.storage.PreferencesManager
import app.view.AccountView
import app.view.ProductView
import app.fendemex.tracking.FendeMexEvents

class CameraPermissionPresenter(
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val view: ProductView,
    private val requestCameraPermissionUseCase: CameraPermissionRequester,
    private val preferencesManager: PreferencesManager,
    private val dispatchAnalyticsEventUseCase: EventListener
) : DefaultFendeMexCallbacks(fragmentNavigationHandler), AccountView,
    CameraPermissionRequester.CameraPermissionCallback {

    /**
     * Loading only hides the empty view; showPermissionDenied is what shows it.
     */
    override fun showLoading() {
        view.hideEmpty()
    }

    override fun onPermissionChecked() {
        // The first-entrance flag is cleared before navigating, so only the first check opens the
        // onboarding carousel and later checks go straight to the barcode scanner.
        if (preferencesManager.isFendeMexFirstEntrance()) {
            preferencesManager.setFendeMexFirstEntrance(false)
            fragmentNavigationHandler.navigate(Destination.FendeMexOnboardingCarousel)
        } else {
            fragmentNavigationHandler.navigate(Destination.FendeMexBarcodeScanner)
        }
    }

    override fun refresh() {
        requestCameraPermissionUseCase.requestPermission(this)
    }

    override fun showPermissionDenied() {
        view.showEmpty()
    }

    override fun onBackPressed() {
        fragmentNavigationHandler.navigate(Destination.BackToRoot)
    }

    override fun dismiss() {
        dispatchAnalyticsEventUseCase.track(FendeMexEvents.storeSelectionSet())
    }
}
