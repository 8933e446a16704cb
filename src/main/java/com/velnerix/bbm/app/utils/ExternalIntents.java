/*
 * Builds intents that pass a phone number to the dialer or coordinates to a map viewer, and starts
 * an intent with a scene transition animation.
 */
package com.velnerix.bbm.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityOptionsCompat;

public class ExternalIntents {
    public static Intent createDialIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    public static Intent createMapIntent(double latitude, double longitude) {
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude);
        return new Intent(Intent.ACTION_VIEW, gmmIntentUri);
    }

    public static void startWithTransition(Intent intent, Context context) {
        // The context must be an Activity; any other context fails this cast with
        // ClassCastException.
        context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)context).toBundle());
    }
}
