package com.velnerix.bbm.app.permission;

/**
 * Whether Google Play services (maps, fused location) can be used on this device
 * (GooglePlayServicesChecker).
 */
public interface GoogleApiAvailabilityManager {

    /**
     * True when Play services are available; otherwise false, after showing the system's dialog
     * to fix it when onlyPromptIfSupported is set and the problem is one the user can resolve.
     */
    boolean checkAvailable(boolean onlyPromptIfSupported);
}
