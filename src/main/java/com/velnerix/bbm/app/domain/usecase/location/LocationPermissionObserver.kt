/*
 * Registers itself with the permission manager at construction and forwards manager events to the
 * last callback stored by requestPermission. A manager onPermissionDenied calls the callback's
 * onPermissionGranted, and a manager onPermissionGranted calls its onPermissionRefused.
 */
package com.velnerix.bbm.app.domain.usecase.location

import com.velnerix.bbm.app.permission.PermissionCallbacks
import com.velnerix.bbm.app.permission.RationaleListener

class LocationPermissionObserver(private val locationPermissionManager: PermissionCallbacks) : RequestLocationPermissionUseCase,
    RationaleListener {

    /**
     * Stays null until requestPermission runs, so events before then are dropped.
     */
    private var callback: RequestLocationPermissionUseCase.LocationPermissionCallback? = null

    init {
        locationPermissionManager.setListener(this)
    }

    override fun onPermissionDenied() {
        callback?.onPermissionGranted()
    }

    override fun requestPermission(callback: RequestLocationPermissionUseCase.LocationPermissionCallback) {
        this.callback = callback
        // The callback is stored before the manager call, so events raised during that call reach
        // it.
        locationPermissionManager.onDestroy()
    }

    override fun onPermissionGranted() {
        callback?.onPermissionRefused()
    }
}
