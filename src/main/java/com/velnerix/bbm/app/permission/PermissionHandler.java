/*
 * Extends PermissionRequester with lifecycle hooks, a PermissionListener for outcomes and the
 * forwarded permission result.
 */
package com.velnerix.bbm.app.permission;

public interface PermissionHandler extends PermissionRequester {

    void onResume();
    void onDestroy();
    void setCallback(PermissionListener listener);
    void onRequestPermissionsResult(
            int requestCode, String[] permissions,
            int[] grantResults
    );
}
