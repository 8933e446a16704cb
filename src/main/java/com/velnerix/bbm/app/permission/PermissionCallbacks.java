/*
 * Contract for a permission flow that forwards the system's result and reports rationale and grant
 * state. It notifies the RationaleListener given through setListener.
 */
package com.velnerix.bbm.app.permission;

public interface PermissionCallbacks {

    void onRequestPermissionsResult(
            int requestCode, String[] permissions,
            int[] grantResults
    );

    void onDestroy();

    boolean isRationaleRequired();

    boolean isPermissionGranted();

    void setListener(RationaleListener callback);
}
