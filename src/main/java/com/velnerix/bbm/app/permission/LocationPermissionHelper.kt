package com.velnerix.bbm.app.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

/**
 * The helper class for requesting and callbacks for location permissions.
 */
class LocationPermissionHelper(
    private val basePermissionManager: PermissionHandler
) :
    PermissionListener, PermissionCallbacks {

    /**
     * Rationale listener.
     */
    private var listener: RationaleListener? = null

    init {
        // Registers itself as the manager's only callback. With BasePermissionManager, this
        // replaces any listener set earlier.
        basePermissionManager.setCallback(this)
    }

    /**
     * Forwards permission results to the permission manager.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The manager routes by request code and then calls back into onPermissionGranted or
        // onPermissionDenied here.
        basePermissionManager.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * @param listener The rationale listener.
     */
    override fun setListener(listener: RationaleListener?) {
        // With no listener set, grant and denial results are dropped.
        this.listener = listener
    }

    /**
     * Requests the fine and coarse location permissions.
     */
    override fun onDestroy() {
        basePermissionManager.onDestroy()
    }

    /**
     * @return [Boolean] a rationale should be shown for a location permission.
     */
    override fun isRationaleRequired(): Boolean {
        return basePermissionManager.shouldShowRationale(ACCESS_FINE_LOCATION)
                || basePermissionManager.shouldShowRationale(ACCESS_COARSE_LOCATION)
    }

    /**
     * @return [Boolean] a location permission has already been granted.
     */
    override fun isPermissionGranted(): Boolean {
        return basePermissionManager.isPermissionGranted(ACCESS_FINE_LOCATION)
                || basePermissionManager.isPermissionGranted(ACCESS_COARSE_LOCATION)
    }

    /**
     * Permission was granted for location.
     */
    override fun onPermissionGranted() {
        // A grant reaches the listener as onPermissionGranted, and a denial as
        // onPermissionDenied.
        listener?.onPermissionGranted()
    }

    /**
     * Permission was denied for location.
     */
    override fun onPermissionDenied() {
        listener?.onPermissionDenied()
    }
}
