/*
 * Backs BasePermissionManager with an Activity. Requests, grant checks and rationale checks go
 * through the AndroidX compat helpers.
 */
package com.velnerix.bbm.app.permission

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class ActivityPermissionManager(private val activity: Activity) : BasePermissionManager() {

    /**
     * The system delivers the result to the activity's onRequestPermissionsResult. It reaches this
     * manager only if it is forwarded there.
     */
    override fun requestPermissions(requestCode: Int, vararg permissions: String) {
        ActivityCompat.requestPermissions(
            activity,
            permissions,
            requestCode
        )
    }

    override fun isPermissionGranted(permission: String): Boolean {
        // This reports whether the permission is currently held, and does not ask the user.
        return ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PERMISSION_GRANTED
    }

    override fun shouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            permission
        )
    }

}
