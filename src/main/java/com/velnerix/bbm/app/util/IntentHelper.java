/*
 * Builds intents for map directions and for dialling, and starts activities with a scene
 * transition.
 */
package com.velnerix.bbm.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentHelper {

	public static void startActivityWithTransition(Intent intent, Context context) {
		// The context must be an Activity here; any other context makes the cast throw.
		androidx.core.app.ActivityOptionsCompat options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context);
		context.startActivity(intent, options.toBundle());
	}

	public static Intent createMapIntent(double toTheLatitude, double toTheLongitude) {
		// The coordinates become the destination address, e.g. 51.5 and -0.12 give
		// daddr=51.5,-0.12.
		Uri googleMapsUri = Uri.parse("http://maps.google.com/maps?daddr=" + toTheLatitude + "," + toTheLongitude);
		return new Intent(Intent.ACTION_VIEW, googleMapsUri);
	}

	public static Intent createDialIntent(String phoneNumber) {
		return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
	}
}
