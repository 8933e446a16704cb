/*
 * Callback receiving the outcome of a permission request, either granted or denied.
 */
package com.velnerix.bbm.app.permission;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied();
}
