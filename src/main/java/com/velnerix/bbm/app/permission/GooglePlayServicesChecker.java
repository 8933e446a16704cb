package com.velnerix.bbm.app.permission;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooglePlayServicesChecker implements GoogleApiAvailabilityManager {

    private final Activity activity;
    private final GoogleApiAvailability availability;

    GooglePlayServicesChecker(Activity activity, GoogleApiAvailability availability) {
        this.activity = activity;
        this.availability = availability;
    }

    /**
     * Checks if Google Play Services is available
     *
     * @param onlyPromptIfSupported If this is true and the services are not available,
     * an error dialog is shown for a user-resolvable error
     */
    @Override
    public boolean checkAvailable(boolean onlyPromptIfSupported) {
        int status = availability.isGooglePlayServicesAvailable(activity);

        if (status == ConnectionResult.SUCCESS) {
            return true;
        } else {
            // The dialog is only attempted when asked for, and showErrorDialog still skips errors
            // the user cannot resolve.
            if (onlyPromptIfSupported) {
                showErrorDialog(status);
            }
            return false;
        }
    }

    /**
     * Codes that are not user-resolvable show nothing.
     */
    public void showErrorDialog(int errorCode) {
        if (availability.isUserResolvableError(errorCode)) {
            // Request code 1 is what the activity receives when the dialog's resolution returns.
            Dialog errorDialog = availability.getErrorDialog(activity, errorCode, 1);
            if (!errorDialog.isShowing()) {
                errorDialog.show();
            }
        }
    }
}
