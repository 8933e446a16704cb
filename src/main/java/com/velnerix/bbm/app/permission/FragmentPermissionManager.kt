/*
 * Backs BasePermissionManager with a Fragment, so requests and rationale checks go through the
 * fragment's own permission methods.
 */
package com.velnerix.bbm.app.permission

import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class FragmentPermissionManager(private val fragment: Fragment) : BasePermissionManager() {

    override fun requestPermissions(requestCode: Int, vararg permissions: String) {
        // Results come back through the fragment's onRequestPermissionsResult.
        fragment.requestPermissions(
            permissions,
            requestCode
        )
    }

    override fun isPermissionGranted(permission: String): Boolean {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        return ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            permission
        ) == PERMISSION_GRANTED
    }

    override fun shouldShowRationale(permission: String): Boolean {
        return fragment.shouldShowRequestPermissionRationale(
            permission
        )
    }

}
