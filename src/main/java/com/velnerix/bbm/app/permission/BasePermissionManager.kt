/*
 * Shared permission logic: subclasses supply how to request and check permissions, and this class
 * turns result arrays into a single grant or deny call on the registered listener. onResume asks
 * for the camera and onDestroy asks for the fine and coarse location permissions. The request code
 * chooses which handler reads the results.
 */
package com.velnerix.bbm.app.permission

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_GRANTED
import logging.Logger2

abstract class BasePermissionManager : PermissionHandler {

    /**
     * When this is null, results are logged and dropped.
     */
    private var callback: PermissionListener? = null

    /**
     * Handle camera permission result.
     */
    private fun handleCameraResult(permissions: Array<out String>, grantResults: IntArray) {
        callback?.let {
            // One callback is made per array entry, so n results give n calls and an empty result
            // array gives none.
            for (i in permissions.indices) {
                if (Manifest.permission.CAMERA == permissions[i] && grantResults[i] == PERMISSION_GRANTED) {
                    it.onPermissionGranted()
                } else {
                    it.onPermissionDenied()
                }
            }
        } ?: Logger2.instance.info("No permission callbacks set.")
    }

    /**
     * Handle location permissions result.
     */
    private fun handleLocationResult(permissions: Array<out String>, grantResults: IntArray) {
        callback?.let {
            var coarseLocationPermissionGranted = false
            var fineLocationPermissionGranted = false

            // Location permission can be coarse or fine location.
            for (i in permissions.indices) {
                // Either location permission is enough. For example, fine denied and coarse
                // granted gives onPermissionGranted, while empty arrays give onPermissionDenied.
                if (grantResults[i] == PERMISSION_GRANTED) {
                    if (permissions[i] == ACCESS_FINE_LOCATION) {
                        fineLocationPermissionGranted = true
                    } else if (permissions[i] == ACCESS_COARSE_LOCATION) {
                        coarseLocationPermissionGranted = true
                    }
                }
            }
            if (!coarseLocationPermissionGranted && !fineLocationPermissionGranted) {
                it.onPermissionDenied()
            } else {
                it.onPermissionGranted()
            }
        } ?: Logger2.instance.info("No permission callbacks set.")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results carrying any other request code are ignored.
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                handleLocationResult(permissions, grantResults)
            }
            CAMERA_PERMISSION_REQUEST_CODE -> {
                handleCameraResult(permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        requestPermissions(
            CAMERA_PERMISSION_REQUEST_CODE,
            CAMERA
        )
    }

    override fun onDestroy() {
        requestPermissions(
            LOCATION_PERMISSION_REQUEST_CODE,
            ACCESS_FINE_LOCATION,
            ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    override fun setCallback(permissionListener: PermissionListener?) {
        callback = permissionListener
    }

    /**
     * Permission request codes.
     */
    companion object {
        // Constants - Permissions.
        private const val LOCATION_PERMISSION_REQUEST_CODE = 0x00065
        /**
         * The two codes must differ so that onRequestPermissionsResult can route results to the
         * right handler.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 0x00067
    }
}
