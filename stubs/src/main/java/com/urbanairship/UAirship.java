// Stand-in for Urban Airship's UAirship (library not served by Maven Central): the instance made at
// take-off, holding the application, the options and the contact.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.contacts.Contact;

public class UAirship {

    private static volatile UAirship sharedAirship;

    private final Application application;
    private final AirshipConfigOptions options;
    private final Contact contact = new Contact();

    private UAirship(Application application, AirshipConfigOptions options) {
        this.application = application;
        this.options = options;
    }

    /** takeOff: makes the shared instance once and hands it to the ready callback. */
    static synchronized void takeOff(Application application, AirshipConfigOptions options,
                                     Autopilot readyCallback) {
        if (sharedAirship != null) {
            return;
        }
        sharedAirship = new UAirship(application, options);
        if (readyCallback != null) {
            readyCallback.onAirshipReady(sharedAirship);
        }
    }

    static boolean isFlying() {
        return sharedAirship != null;
    }

    /** shared: the instance made at take-off; calling it before take-off is an error, as in the library. */
    public static UAirship N() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    /** getContact */
    public Contact p() {
        return contact;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return options;
    }

    public Application getApplication() {
        return application;
    }
}
