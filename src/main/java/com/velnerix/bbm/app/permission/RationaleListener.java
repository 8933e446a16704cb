package com.velnerix.bbm.app.permission;

/**
 * Reports whether the permission asked for was granted or denied.
 */
public interface RationaleListener {

    void onPermissionDenied();

    void onPermissionGranted();
}
