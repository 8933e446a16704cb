/*
 * Basic permission operations: request a set of permissions under a request code, and query grant
 * or rationale state for one permission.
 */
package com.velnerix.bbm.app.permission;

public interface PermissionRequester {

    void requestPermissions(int requestCode, String... permissions);

    boolean isPermissionGranted(String permission);

    boolean shouldShowRationale(String permission);
}
